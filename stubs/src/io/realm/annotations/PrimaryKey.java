/*
 * Stand-in for Realm's @PrimaryKey (io.realm 0.87 is not served; see README). Marks the field
 * by which the in-memory store in Realm matches rows.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
