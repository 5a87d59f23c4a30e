/*
 * Interface pairing a nullable string key with a nullable value of any type.
 */
package app.contract

interface Provider
{
    val key:String?
    val value:Any?
}
