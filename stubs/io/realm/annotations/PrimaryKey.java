// Stand-in for PrimaryKey (io.realm.annotations): Realm's engine is a native Android library that
// cannot load on the JVM; the in-memory Realm stand-in reads this mark by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the field whose value identifies a stored object. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
