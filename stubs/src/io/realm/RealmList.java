/*
 * Stand-in for Realm's RealmList (io.realm 0.87 is not served; see README): a plain list with a
 * public no-argument constructor, so Gson can fill one.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
