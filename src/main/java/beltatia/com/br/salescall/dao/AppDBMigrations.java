/*
 * Supplies the ordered list of Room Migration steps that carry the database schema from version 1
 * up to version 6. AppDB.get registers the list, and Room runs the needed steps in sequence. The
 * steps from 1 to 4 change only the version number, while 4 to 5 and 5 to 6 add nullable columns
 * to existing tables.
 */
package beltatia.com.br.salescall.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;

public class AppDBMigrations {

    /**
     * Each step starts at the version where the previous one ends, so an upgrade from any version
     * between 1 and 5 finds a path to 6.
     */
    public static Migration[] getMigrations() {
        return new Migration[]{
                MIGRATION_1_TO_2(),
                MIGRATION_2_TO_3(),
                MIGRATION_3_TO_4(),
                MIGRATION_4_TO_5(),
                MIGRATION_5_TO_6(),
        };
    }

    /**
     * Sql para versão 1 da base.
     */
    public static final Migration MIGRATION_1_TO_2() {
        // The body runs no SQL, so this step only raises the stored version number.
        return new Migration(1, 2) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {

            }
        };
    }

    /**
     * Sql para versão 2 da base.
     */
    public static final Migration MIGRATION_2_TO_3() {
        return new Migration(2, 3) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {

            }
        };
    }

    /**
     * Sql para versão 3 da base.
     */
    public static final Migration MIGRATION_3_TO_4() {
        return new Migration(3, 4) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {


            }
        };
    }

    /**
     * Sql para versão 4 da base.
     */
    public static final Migration MIGRATION_4_TO_5() {
        return new Migration(4, 5) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                // Each ALTER TABLE runs as a separate execSQL call. Rows that already exist get
                // NULL in the new cpf and email columns.
                database.execSQL("ALTER TABLE usuario ADD COLUMN cpf TEXT; ");
                database.execSQL("ALTER TABLE usuario ADD COLUMN email TEXT; ");
            }
        };
    }

    /**
     * Adicionando o campo usuario atribuido
     */
    public static final Migration MIGRATION_5_TO_6() {
        return new Migration(5, 6) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                // Adds a nullable integer column; negotiations stored before the upgrade have no
                // assigned user.
                database.execSQL("ALTER TABLE negociacao ADD COLUMN _usuario_atribuido INTEGER");
            }
        };
    }

}
