// Stand-in for LitePal: the base type of the app's table classes; the app calls none of its members.
package org.litepal.crud;

public abstract class DataSupport {
}
