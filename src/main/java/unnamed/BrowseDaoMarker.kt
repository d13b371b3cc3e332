/*
 * Marker interface that adds no members to BaseDao.
 */
package unnamed

interface BrowseDaoMarker :  BaseDao
