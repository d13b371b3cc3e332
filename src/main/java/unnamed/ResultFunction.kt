package unnamed

/** 函数类型的 marker，R 为返回值类型 */
interface ResultFunction<out R>
