// Stands in for Realm Java's @PrimaryKey annotation (not the Realm library itself): marks the field
// by which io.realm.Realm#insertOrUpdate finds an object that is already stored.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
