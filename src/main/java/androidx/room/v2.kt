/*
 * With only a private constructor, code outside the class cannot create an instance.
 */
package androidx.room

class v2 private constructor()
