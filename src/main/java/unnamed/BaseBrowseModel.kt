/*
 * Open subclass of BaseModel that adds no members of its own and can be extended further.
 */
package unnamed

open class BaseBrowseModel : BaseModel()
