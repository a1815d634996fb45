/*
 * Upgrades a stored Realm schema by adding required double fields to the Device class, choosing
 * the fields from the version being migrated from.
 */
package solnevan.com.flowcon.utils;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {


        RealmSchema schema = realm.getSchema();


        // Version 0 gets both maxFlow and scallingFactor, version 3 gets only scallingFactor, and
        // any other old version, such as 1 or 2, leaves the schema unchanged.
        if (oldVersion == 0) {
            Log.d("lol", Double.toString(oldVersion));
            schema.get("Device")
                    .addField("maxFlow", double.class, FieldAttribute.REQUIRED);
            schema.get("Device")
                    .addField("scallingFactor", double.class, FieldAttribute.REQUIRED);
        }
        if (oldVersion == 3)
            schema.get("Device")
                    .addField("scallingFactor", double.class, FieldAttribute.REQUIRED);

    }
}
