package unnamed

/** Base of the browse DAOs (BrowseDaoMarker); declares no queries itself. */
interface BaseDao
