/*
 * Defines the app's local SQLite schema through Android's SQLiteOpenHelper. It holds thirteen
 * tables: users, the user's own discount cards, shops, companies, currencies, discounts, coupons,
 * business cards and club cards, plus four tables keyed only by card id for syncing. The framework
 * calls onCreate when the database file does not exist yet. It calls onUpgrade when the stored
 * version is lower than DATABASE_VERSION. Both run on the first open for reading or writing.
 * onUpgrade does not migrate rows; it drops every table and rebuilds the schema, so any version
 * change wipes all locally stored data.
 */
package by.welrelio.android.idiscount.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * File name of the database in the app's private storage; changing it makes the helper open a
     * fresh empty database while the old file stays on disk untouched.
     */
    private final static String DATABASE_NAME = "database";
    /**
     * Compared with the version stored in the database file. Raising it makes the next open run
     * onUpgrade. Existing installs never rerun onCreate, so a change to any create statement below
     * reaches them only through a bump here, and each bump discards all local rows.
     */
    private final static int DATABASE_VERSION = 22;


    public DatabaseHelper(Context context) {
        // A null cursor factory makes queries return the default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createUsersTable(sqLiteDatabase);
        createUserDiscountCardsTable(sqLiteDatabase);
        createShopsTable(sqLiteDatabase);
        createCompaniesTable(sqLiteDatabase);
        createCurrenciesTable(sqLiteDatabase);
        createDiscountTable(sqLiteDatabase);
        createCouponTable(sqLiteDatabase);
        createBCardTable(sqLiteDatabase);
        createClubCardTable(sqLiteDatabase);
        createSyncIsReceivePushTable(sqLiteDatabase);
        createSyncDeleteUserDiscountCardsTable(sqLiteDatabase);
        createSyncCreateUserDiscountCardsTable(sqLiteDatabase);
        createSyncEditUserDiscountCardsTable(sqLiteDatabase);

    }

    private void createUsersTable(SQLiteDatabase sqLiteDatabase) {

        // Each "integer primary key" column in these statements is SQLite's alias for the rowid.
        // An insert that leaves it out gets the next free id, and a plain insert that repeats an
        // existing id fails on the key constraint.
        String createSql = "CREATE TABLE table_user (" +
                "user_id integer primary key, " +
                "user_name text, " +
                "user_lastname text, " +
                "user_phone text," +
                "user_image text, " +
                "user_email text, " +
                "user_gender integer, " +
                "user_birth text " +
                ");";


        sqLiteDatabase.execSQL(createSql);
    }

    private void createUserDiscountCardsTable(SQLiteDatabase sqLiteDatabase) {

        // user_discount_user_id holds a user id by value only; nothing in the schema ties it to
        // table_user or removes these rows when a user row is deleted.
        String createSql = "CREATE TABLE table_user_discount (" +
                "user_discount_id integer primary key," +
                "user_discount_image text, " +
                "user_discount_user_id integer, " +
                "user_discount_second_image text, " +
                "user_discount_address text, " +
                "user_discount_phone text, " +
                "user_discount_email text, " +
                "user_discount_name text," +
                "user_discount_barcode text" +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    private void createShopsTable(SQLiteDatabase sqLiteDatabase) {

        // company_id and shop_coupon_id are plain integers with no constraint, so a shop row can
        // name a company or coupon that is not stored, and lookups by them can come back empty.
        String createSql = "CREATE TABLE table_shop (" +
                "shop_id integer primary key, " +
                "shop_name text, " +
                "shop_address text, " +
                "company_id integer," +
                "shop_phones text," +
                "shop_email text," +
                "shop_timeworks text," +
                "shop_coupon_id integer" +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    private void createCompaniesTable(SQLiteDatabase sqLiteDatabase) {

        // currency_id matches the c_id key of table_currency by value only; the currency table
        // names its key differently, so joins must spell out both column names.
        String createSql = "CREATE TABLE table_company (" +
                "company_id integer primary key, " +
                "company_legal_name text, " +
                "company_brand text, " +
                "country_id integer, " +
                "currency_id integer, " +
                "company_phones text, " +
                "company_addresses text, " +
                "company_emails text, " +
                "company_url text, " +
                "company_club_id integer, " +
                "company_logo_url text, " +
                "company_category text, " +
                "company_background text " +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    private void createCurrenciesTable(SQLiteDatabase sqLiteDatabase) {

        String createSql = "CREATE TABLE table_currency (" +
                "c_id integer primary key, " +
                "currency_name text, " +
                "currency_suffix text " +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    private void createDiscountTable(SQLiteDatabase sqLiteDatabase) {

        // SQLite has no boolean type, so the is_new, is_receive_push and favorite flags are
        // integers. The double columns hold spent, limit and points amounts as floating point, not
        // exact decimals.
        String createSql = "CREATE TABLE table_discount (" +
                "discount_id integer primary key," +
                "discount_image text, " +
                "discount_logo text, " +
                "discount_percent integer, " +
                "discount_is_new integer, " +
                "discount_brand text, " +
                "user_id integer, " +
                "company_id integer, " +
                "discount_spent double, " +
                "discount_code text, " +
                "currency_id integer, " +
                "valid_till integer, " +
                "valid_since integer, " +
                "discount_is_receive_push integer," +
                "discount_period text, " +
                "discount_ranges text, " +
                "discount_limit double," +
                "discount_type integer," +
                "discount_points_accumulated double, " +
                "discount_points_available double, " +
                "discount_points_exchange_rate double, " +
                "discount_points_days_to_expire integer, " +
                "discount_currency text, " +
                "discount_club_id integer, " +
                "discount_us_favorite integer, " +
                "discount_period_count integer, " +
                "discount_period_title text, " +
                "discount_description text, " +
                "discount_counting_util text, " +
                "discount_spent_current double " +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    private void createCouponTable(SQLiteDatabase sqLiteDatabase) {

        // coupon_shops is one text column, so a coupon's list of shops has to be encoded into a
        // single string by whoever writes the row.
        String createSql = "CREATE TABLE table_coupon (" +
                "coupon_id integer primary key, " +
                "coupon_valid_since integer, " +
                "coupon_valid_till integer, " +
                "coupon_cover text, " +
                "coupon_barcode text, " +
                "coupon_condition text, " +
                "coupon_activity_period integer, " +
                "coupon_used integer, " +
                "coupon_is_valid integer," +
                "coupon_discount integer," +
                "coupon_name text," +
                "coupon_club_company integer," +
                "coupon_created_time integer," +
                "coupon_is_removed integer," +
                "coupon_is_new integer," +
                "coupon_shops text," +
                "coupon_discount_type integer," +
                "coupon_stamp_max integer," +
                "coupon_stamp_count integer" +
                ");";


        sqLiteDatabase.execSQL(createSql);
    }

    private void createBCardTable(SQLiteDatabase sqLiteDatabase) {

        // Each image exists as a URL column and a base64 text column. The phones, emails, main
        // phone and addresses are single text columns, so every list has to be stored encoded in
        // one string rather than as rows of another table.
        String createSql = "CREATE TABLE table_bcard (" +
                "bcard_id integer primary key, " +
                "bcard_second_image_url text, " +
                "bcard_first_image_url text, " +
                "bcard_first_image_base64 text, " +
                "bcard_second_image_base64 text, " +
                "bcard_full_name text, " +
                "bcard_organization text, " +
                "bcard_is_synchronized integer, " +
                "bcard_position_stuff text, " +
                "bcard_note text," +
                "bcard_phones_json text," +
                "bcard_emails_json text," +
                "bcard_main_phone_json text," +
                "bcard_addresses_json text," +
                "bcard_deep_link text," +
                "bcard_preview_url text" +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    private void createClubCardTable(SQLiteDatabase sqLiteDatabase) {

        String createSql = "CREATE TABLE table_club_card (" +
                "club_id integer primary key, " +
                "club_name text, " +
                "club_logo_url text," +
                "club_owner_id integer," +
                "club_card_is_new integer " +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    private void createSyncIsReceivePushTable(SQLiteDatabase sqLiteDatabase) {

        // The four sync tables are keyed by card_id, so each holds at most one row per card. This
        // one also stores an is_receive_push integer; the other three store nothing but the id.
        String createSql = "CREATE TABLE table_sync_is_push_receive (" +
                "card_id integer primary key, " +
                "is_receive_push integer " +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    private void createSyncDeleteUserDiscountCardsTable(SQLiteDatabase sqLiteDatabase) {

        String createSql = "CREATE TABLE table_sync_delete_user_card (" +
                "card_id integer primary key " +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    private void createSyncCreateUserDiscountCardsTable(SQLiteDatabase sqLiteDatabase) {

        String createSql = "CREATE TABLE table_sync_create_user_card (" +
                "card_id integer primary key " +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    private void createSyncEditUserDiscountCardsTable(SQLiteDatabase sqLiteDatabase) {

        String createSql = "CREATE TABLE table_sync_edit_user_card (" +
                "card_id integer primary key " +
                ");";

        sqLiteDatabase.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_user;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_user_discount;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_shop;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_company;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_currency;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_discount;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_coupon;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_bcard;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_club_card;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_sync_is_push_receive;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_sync_delete_user_card;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_sync_create_user_card;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS table_sync_edit_user_card;");
        // Rebuilds the empty schema within the same upgrade transaction as the drops, so a failure
        // leaves the old tables in place.
        onCreate(sqLiteDatabase);
    }


}
