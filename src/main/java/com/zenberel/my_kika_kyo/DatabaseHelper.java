/*
 * Keeps clan records, names, sayings, dictionary words and a sync timestamp in one SQLite
 * database, and turns its rows into model objects or HTML-style text. The inner SQLiteOpenHelper
 * builds every table on first open and seeds one timestamp row. Each read method opens a
 * connection, runs parameterised queries, copies each cursor row into a HashMap that is passed to
 * a model constructor, and then closes the connection. Writes come through four methods:
 * loadInformationDefaults inserts built-in rows in one transaction, update runs raw SQL strings,
 * update_ebika replaces the ekika table, and update_timestamp_in_database sets the stored
 * timestamp. Every method shares the database and openHelper fields, and closing clears database,
 * so the next call opens a fresh connection.
 */
package com.zenberel.my_kika_kyo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.modals.Clan;
import com.zenberel.my_kika_kyo.modals.CloudFiles;
import com.zenberel.my_kika_kyo.modals.Elinya;
import com.zenberel.my_kika_kyo.modals.NameSection;
import com.zenberel.my_kika_kyo.modals.Omubala;
import com.zenberel.my_kika_kyo.modals.Omulimu;
import com.zenberel.my_kika_kyo.modals.Other;
import com.zenberel.my_kika_kyo.modals.Word;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class DatabaseHelper {

	/**
	 * Each constant's name() is spliced into SQL as the table name, so a constant must match the
	 * table created in onCreate letter for letter; renaming one changes which table every query
	 * using it hits.
	 */
	public enum table {
		dictionary, ekika, ekirala, elinya, elinya_section, obutaka, omubala,
		omulimu, database_update_timestamp
	}

	/**
	 * openDatabaseConnection uses this to choose between getWritableDatabase and
	 * getReadableDatabase.
	 */
	public enum mode {
		read, write
	}

	private static final String DATABASE_NAME = "kika_kyo";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; a higher value would run
	 * onUpgrade, whose body is empty, so existing tables would keep their current columns.
	 */
	private static final int DATABASE_VERSION = 1;

	Context context;
	LocalBroadcastManager localBroadcastManager;
	private OpenHelper openHelper;
	private SQLiteDatabase database;
	/**
	 * Reused by allClanInfo to hold each SQL statement it runs in turn.
	 */
	String query;
	String className = getClass().getSimpleName();
	String logTag = className;

	public DatabaseHelper(Context context) {
		this.context = context;
		localBroadcastManager = LocalBroadcastManager.getInstance(context);
	}

	/**
	 * Only acts when there is no handle or the handle is closed, so a second call while open keeps
	 * the existing handle even if it asks for a different mode. Each reopen builds a new
	 * OpenHelper, which closeDatabaseConnection later closes.
	 */
	public void openDatabaseConnection(mode openMode) {
		if (database == null || !database.isOpen()) {
			openHelper = new OpenHelper(context);
			switch (openMode) {
			case write:
				database = openHelper.getWritableDatabase();
				break;
			case read:
				database = openHelper.getReadableDatabase();
				break;
			default:
				database = openHelper.getReadableDatabase();
				break;
			}
		}
	}

	/**
	 * openHelper is only set by openDatabaseConnection, so that method must have run on this
	 * instance first. Setting database to null makes the next openDatabaseConnection build a new
	 * helper instead of reusing the closed handle.
	 */
	public void closeDatabaseConnection() {
		openHelper.close();
		database = null;
	}

	/**
	 * Android calls onCreate only when the database file has no schema yet; every statement also
	 * uses IF NOT EXISTS.
	 */
	private class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Ids are TEXT primary keys; loadInformationDefaults fills them with composite strings
			// such as "3-1", and allClanInfo compares them with an int turned into a string.
			db.execSQL("CREATE TABLE IF NOT EXISTS dictionary  (id TEXT ,\n luganda TEXT,\n english TEXT,\n meaning TEXT,\n timestamp INTEGER DEFAULT 0, PRIMARY KEY (\"id\")) ");
			db.execSQL("CREATE TABLE IF NOT EXISTS ekika  (id TEXT,\n name TEXT ,\n akabbiro TEXT,\n omukulu TEXT,\n obutaka TEXT,\n cloud_files TEXT,\n timestamp INTEGER DEFAULT 0, PRIMARY KEY (\"id\")) ");
			db.execSQL("CREATE TABLE IF NOT EXISTS ekirala (id TEXT,\n title TEXT,\n content TEXT,\n timestamp INTEGER DEFAULT 0, PRIMARY KEY (\"id\")) ");
			db.execSQL("CREATE TABLE IF NOT EXISTS elinya (id TEXT,\n id_elinya_section TEXT,\n id_ekika TEXT,\n name TEXT,\n gender TEXT,\n timestamp INTEGER DEFAULT 0, PRIMARY KEY (\"id\")) ");
			db.execSQL("CREATE TABLE IF NOT EXISTS elinya_section (id TEXT,\n id_ekika TEXT,\n title TEXT,\n timestamp INTEGER DEFAULT 0, PRIMARY KEY (\"id\")) ");
			// Unlike the other tables, this one names its time column table_timestamp and stores
			// id_ekika as INTEGER.
			db.execSQL("CREATE TABLE IF NOT EXISTS obutaka (id TEXT,\n id_ekika INTEGER,\n title TEXT,\n table_timestamp INTEGER DEFAULT 0, PRIMARY KEY (\"id\")) ");
			db.execSQL("CREATE TABLE IF NOT EXISTS omubala (id TEXT,\n id_ekika TEXT,\n text TEXT,\ntimestamp INTEGER DEFAULT 0, PRIMARY KEY (\"id\")) ");
			db.execSQL("CREATE TABLE IF NOT EXISTS omulimu  (id TEXT,\n id_ekika TEXT,\n text TEXT,\n timestamp INTEGER DEFAULT 0, PRIMARY KEY (\"id\")) ");
			// id is an INTEGER PRIMARY KEY, so SQLite assigns it when the next line inserts
			// without an id.
			db.execSQL("CREATE TABLE IF NOT EXISTS database_update_timestamp  (id INTEGER,\n timestamp INTEGER DEFAULT 0, PRIMARY KEY (\"id\")) ");
			// Seeds the single row that update_timestamp_in_database rewrites and
			// get_database_update_timestamp reads; starting at 0 lets a fresh install report 0.
			db.execSQL("INSERT INTO database_update_timestamp (timestamp) VALUES (0)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}

	/**
	 * Returns the stored timestamp. It gives 0 when the table has no rows and -1 when any step
	 * throws, so callers can tell a failure from a fresh database seeded with 0. The finally block
	 * closes the connection on both paths.
	 */
	public long get_database_update_timestamp() {
		try {
			openDatabaseConnection(mode.read);
			long timestamp = 0;
			String selectQuery = "SELECT timestamp FROM "
					+ table.database_update_timestamp.name();
			Cursor cursor = database.rawQuery(selectQuery, null);
			// If several rows exist, each pass overwrites timestamp, so the last row read wins.
			if (cursor.moveToFirst()) {
				do {
					timestamp = cursor.getLong(0);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
			return timestamp;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			closeDatabaseConnection();
		}
	}

	/**
	 * Looks up one clan by its text id. Because id is the primary key there is at most one row; no
	 * match leaves clan null, and any exception also yields null. A cloud_files value that fails
	 * to deserialise is logged and left null, but the Clan is still built.
	 */
	public Clan get_ekika(String id_ekika) {
		Clan clan = null;
		try {
			openDatabaseConnection(mode.read);
			String selectQuery = "SELECT id, name, akabbiro, omukulu, obutaka, cloud_files, timestamp FROM "
					+ table.ekika.name() + " WHERE id = ?";
			Cursor cursor = database.rawQuery(selectQuery,
					new String[] { id_ekika });
			if (cursor.moveToFirst()) {
				do {
					String _id = cursor.getString(0), _ekika = cursor
							.getString(1), _akabbiro = cursor.getString(2), _omukulu = cursor
							.getString(3), _obutaka = cursor.getString(4);
					String _cloud_files = cursor.getString(5);
					long timestamp = cursor.getLong(6);
					CloudFiles cloud_files = null;
					// Skips decoding for NULL and for the empty string that
					// loadInformationDefaults writes.
					if (StringUtils.isEmpty(_cloud_files) == false) {
						// Reverses update_ebika, which serialises a CloudFiles with object2Bytes
						// and stores it through encodeByteArrayToString.
						byte[] _cloud_files_byte_array = MyMethods
								.decodeStringToByteArray(_cloud_files);
						try {
							cloud_files = (CloudFiles) MyMethods
									.bytes2Object(_cloud_files_byte_array);
						} catch (IOException e) {
							e.printStackTrace();
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
					}
					HashMap<String, Object> clan_hashmap = new HashMap<String, Object>();
					clan_hashmap.put("id", _id);
					clan_hashmap.put("name", _ekika);
					clan_hashmap.put("akabbiro", _akabbiro);
					clan_hashmap.put("omukulu", _omukulu);
					clan_hashmap.put("obutaka", _obutaka);
					clan_hashmap.put("cloud_files", cloud_files);
					// The map carries the timestamp as text, so a stored 0 becomes "0".
					clan_hashmap.put("timestamp", timestamp + "");
					clan = new Clan(clan_hashmap);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDatabaseConnection();
		}
		return clan;
	}

	/**
	 * Builds every clan in name order, decoding cloud_files as get_ekika does. An empty table
	 * gives an empty list and an exception gives null, so callers must handle both.
	 */
	public ArrayList<Clan> get_ebika() {
		ArrayList<Clan> ebika = new ArrayList<Clan>();
		try {
			openDatabaseConnection(mode.read);
			String selectQuery = "SELECT id, name, akabbiro, omukulu, obutaka, cloud_files, timestamp FROM "
					+ table.ekika.name() + " ORDER BY name ASC";
			Cursor cursor = database.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					String _id = cursor.getString(0), _ekika = cursor
							.getString(1), _akabbiro = cursor.getString(2), _omukulu = cursor
							.getString(3), _obutaka = cursor.getString(4);
					String _cloud_files = cursor.getString(5);
					// Already a String here, so the + "" on the put below leaves it unchanged.
					String timestamp = cursor.getLong(6) + "";
					CloudFiles cloud_files = null;
					if (StringUtils.isEmpty(_cloud_files) == false) {
						byte[] _cloud_files_byte_array = MyMethods
								.decodeStringToByteArray(_cloud_files);
						try {
							cloud_files = (CloudFiles) MyMethods
									.bytes2Object(_cloud_files_byte_array);
						} catch (IOException e) {
							e.printStackTrace();
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
					}
					HashMap<String, Object> clan_hashmap = new HashMap<String, Object>();
					clan_hashmap.put("id", _id);
					clan_hashmap.put("name", _ekika);
					clan_hashmap.put("akabbiro", _akabbiro);
					clan_hashmap.put("omukulu", _omukulu);
					clan_hashmap.put("obutaka", _obutaka);
					clan_hashmap.put("cloud_files", cloud_files);
					clan_hashmap.put("timestamp", timestamp + "");
					Clan clan = new Clan(clan_hashmap);
					ebika.add(clan);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDatabaseConnection();
		}
		return ebika;
	}

	/**
	 * Fetches one ekirala row by id; returns null when nothing matches or on error, otherwise an
	 * Other built from the id, title, content and timestamp text.
	 */
	public Other get_ekirala(String id_other) {
		Other other = null;
		try {
			openDatabaseConnection(mode.read);
			String selectQuery = "SELECT id, title, content, timestamp FROM "
					+ table.ekirala.name() + " WHERE id = ?";
			Cursor cursor = database.rawQuery(selectQuery,
					new String[] { id_other });
			// With id as primary key the loop runs at most once; if it ran more, the last row
			// would win.
			if (cursor.moveToFirst()) {
				do {
					String _id = cursor.getString(0), _title = cursor
							.getString(1), _content = cursor.getString(2);
					long timestamp = cursor.getLong(3);
					HashMap<String, String> other_hashmap = new HashMap<String, String>();
					other_hashmap.put("id", _id);
					other_hashmap.put("title", _title);
					other_hashmap.put("content", _content);
					other_hashmap.put("timestamp", timestamp + "");
					other = new Other(other_hashmap);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDatabaseConnection();
		}
		return other;
	}

	/**
	 * Lists every ekirala row ordered by title. An empty table gives an empty list and an
	 * exception gives null.
	 */
	public ArrayList<Other> get_ebirala() {
		ArrayList<Other> ebirala = new ArrayList<Other>();
		try {
			openDatabaseConnection(mode.read);
			String selectQuery = "SELECT id, title, content, timestamp FROM "
					+ table.ekirala.name() + " ORDER BY title ASC";
			Cursor cursor = database.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					String _id = cursor.getString(0), _title = cursor
							.getString(1), _content = cursor.getString(2);
					long timestamp = cursor.getLong(3);
					HashMap<String, String> other_hashmap = new HashMap<String, String>();
					other_hashmap.put("id", _id);
					other_hashmap.put("title", _title);
					other_hashmap.put("content", _content);
					other_hashmap.put("timestamp", timestamp + "");
					Other other = new Other(other_hashmap);
					ebirala.add(other);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDatabaseConnection();
		}
		return ebirala;
	}

	/**
	 * The LEFT JOINs keep names whose section or clan id has no matching row; for those, section,
	 * ekika and the trailing ekika.id come back as NULL in the map. Ordered by name across all
	 * clans.
	 */
	public ArrayList<Elinya> get_ammanya() {
		ArrayList<Elinya> ammanya = new ArrayList<Elinya>();
		try {
			openDatabaseConnection(mode.read);
			String selectQuery = "SELECT elinya.id, elinya_section.title AS section, ekika.name AS ekika, elinya.name, elinya.gender as gender, elinya.timestamp, ekika.id FROM "
					+ table.elinya.name()
					+ " LEFT JOIN "
					+ table.elinya_section.name()
					+ " ON elinya.id_elinya_section = elinya_section.id LEFT JOIN "
					+ table.ekika.name()
					+ " ON elinya.id_ekika = ekika.id ORDER BY elinya.name ASC";
			Cursor cursor = database.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					String _id = cursor.getString(0), _section = cursor
							.getString(1), _ekika = cursor.getString(2), _name = cursor
							.getString(3), _gender = cursor.getString(4);
					long timestamp = cursor.getLong(5);
					// Column 6 is the clan row's id, so it is NULL when the join found no clan
					// even though elinya.id_ekika is set.
					String _id_ekika = cursor.getString(6);
					HashMap<String, String> elinya_hashmap = new HashMap<String, String>();
					elinya_hashmap.put("id", _id);
					elinya_hashmap.put("section", _section);
					elinya_hashmap.put("ekika", _ekika);
					elinya_hashmap.put("name", _name);
					elinya_hashmap.put("gender", _gender);
					elinya_hashmap.put("timestamp", timestamp + "");
					elinya_hashmap.put("id_ekika", _id_ekika);
					Elinya elinya = new Elinya(elinya_hashmap);
					ammanya.add(elinya);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDatabaseConnection();
		}
		return ammanya;
	}

	/**
	 * Same join as get_ammanya but filtered to one clan, and it does not select ekika.id, so these
	 * maps have no "id_ekika" key.
	 */
	public ArrayList<Elinya> get_ammanya_of_a_clan(String id_ekika) {
		ArrayList<Elinya> ammanya = new ArrayList<Elinya>();
		try {
			openDatabaseConnection(mode.read);
			String selectQuery = "SELECT elinya.id, elinya_section.title AS section, ekika.name AS ekika, elinya.name, elinya.gender as gender, elinya.timestamp FROM "
					+ table.elinya.name()
					+ " LEFT JOIN "
					+ table.elinya_section.name()
					+ " ON elinya.id_elinya_section = elinya_section.id LEFT JOIN "
					+ table.ekika.name()
					+ " ON elinya.id_ekika = ekika.id WHERE elinya.id_ekika = ? ORDER BY elinya.name ASC";
			Cursor cursor = database.rawQuery(selectQuery,
					new String[] { id_ekika });
			if (cursor.moveToFirst()) {
				do {
					String _id = cursor.getString(0), _section = cursor
							.getString(1), _ekika = cursor.getString(2), _name = cursor
							.getString(3), _gender = cursor.getString(4);
					long timestamp = cursor.getLong(5);
					HashMap<String, String> elinya_hashmap = new HashMap<String, String>();
					elinya_hashmap.put("id", _id);
					elinya_hashmap.put("section", _section);
					elinya_hashmap.put("ekika", _ekika);
					elinya_hashmap.put("name", _name);
					elinya_hashmap.put("gender", _gender);
					elinya_hashmap.put("timestamp", timestamp + "");
					Elinya elinya = new Elinya(elinya_hashmap);
					ammanya.add(elinya);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDatabaseConnection();
		}
		return ammanya;
	}

	/**
	 * Returns the name sections of one clan sorted by title; empty list when the clan has none,
	 * null on error.
	 */
	public ArrayList<NameSection> get_ammanya_sections_of_a_clan(String id_ekika) {
		ArrayList<NameSection> ammanya_sections = new ArrayList<NameSection>();
		try {
			openDatabaseConnection(mode.read);
			String selectQuery = "SELECT id, id_ekika, title, timestamp FROM "
					+ table.elinya_section.name()
					+ " WHERE id_ekika = ? ORDER BY title ASC";
			Cursor cursor = database.rawQuery(selectQuery,
					new String[] { id_ekika });
			if (cursor.moveToFirst()) {
				do {
					String _id = cursor.getString(0), _id_ekika = cursor
							.getString(1), _title = cursor.getString(2);
					long timestamp = cursor.getLong(3);
					HashMap<String, String> elinya_section_hashmap = new HashMap<String, String>();
					elinya_section_hashmap.put("id", _id);
					elinya_section_hashmap.put("id_ekika", _id_ekika);
					elinya_section_hashmap.put("title", _title);
					elinya_section_hashmap.put("timestamp", timestamp + "");
					NameSection name_section = new NameSection(
							elinya_section_hashmap);
					ammanya_sections.add(name_section);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDatabaseConnection();
		}
		return ammanya_sections;
	}

	/**
	 * Reads one clan's omulimu rows ordered by text; empty list when none, null on error.
	 */
	public ArrayList<Omulimu> get_emilimu_of_a_clan(String id_ekika) {
		ArrayList<Omulimu> emilimu = new ArrayList<Omulimu>();
		try {
			openDatabaseConnection(mode.read);
			String selectQuery = "SELECT id, id_ekika, text, timestamp FROM "
					+ table.omulimu.name()
					+ " WHERE id_ekika = ? ORDER BY text ASC";
			Cursor cursor = database.rawQuery(selectQuery,
					new String[] { id_ekika });
			if (cursor.moveToFirst()) {
				do {
					String _id = cursor.getString(0), _id_ekika = cursor
							.getString(1), _text = cursor.getString(2);
					long timestamp = cursor.getLong(3);
					HashMap<String, String> omulimu_hashmap = new HashMap<String, String>();
					omulimu_hashmap.put("id", _id);
					omulimu_hashmap.put("id_ekika", _id_ekika);
					omulimu_hashmap.put("text", _text);
					omulimu_hashmap.put("timestamp", timestamp + "");
					Omulimu omulimu = new Omulimu(omulimu_hashmap);
					emilimu.add(omulimu);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDatabaseConnection();
		}
		return emilimu;
	}

	/**
	 * Reads one clan's omubala rows ordered by text, with the same empty and error results as the
	 * other list readers.
	 */
	public ArrayList<Omubala> get_emibala(String id_ekika) {
		ArrayList<Omubala> emibala = new ArrayList<Omubala>();
		try {
			openDatabaseConnection(mode.read);
			String selectQuery = "SELECT id, id_ekika, text, timestamp FROM "
					+ table.omubala.name()
					+ " WHERE id_ekika = ? ORDER BY text ASC";
			Cursor cursor = database.rawQuery(selectQuery,
					new String[] { id_ekika });
			if (cursor.moveToFirst()) {
				do {
					String _id = cursor.getString(0), _id_ekika = cursor
							.getString(1), _text = cursor.getString(2);
					long timestamp = cursor.getLong(3);
					HashMap<String, String> omubala_hashmap = new HashMap<String, String>();
					omubala_hashmap.put("id", _id);
					omubala_hashmap.put("id_ekika", _id_ekika);
					omubala_hashmap.put("text", _text);
					omubala_hashmap.put("timestamp", timestamp + "");
					Omubala omubala = new Omubala(omubala_hashmap);
					emibala.add(omubala);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDatabaseConnection();
		}
		return emibala;
	}

	/**
	 * Loads the whole dictionary table ordered by the luganda column into Word objects; null on
	 * error.
	 */
	public ArrayList<Word> get_words() {
		ArrayList<Word> dictionary_ = new ArrayList<Word>();
		try {
			openDatabaseConnection(mode.read);
			String selectQuery = "SELECT id, luganda, english, meaning, timestamp FROM "
					+ table.dictionary.name() + " ORDER BY luganda ASC";
			Cursor cursor = database.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					String _id = cursor.getString(0), _luganda = cursor
							.getString(1), _english = cursor.getString(2), _meaning = cursor
							.getString(3);
					long timestamp = cursor.getLong(4);
					HashMap<String, String> word_hashmap = new HashMap<String, String>();
					word_hashmap.put("id", _id);
					word_hashmap.put("luganda", _luganda);
					word_hashmap.put("english", _english);
					word_hashmap.put("meaning", _meaning);
					word_hashmap.put("timestamp", timestamp + "");
					Word word = new Word(word_hashmap);
					dictionary_.add(word);
				} while (cursor.moveToNext());
			}
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeDatabaseConnection();
		}
		return dictionary_;
	}

	/**
	 * Assembles one clan's details as text marked up with <b> and <i> tags and <br/> breaks. It
	 * runs seven queries on one open connection, with the int id turned into a string to match the
	 * TEXT columns, plus three more for each section. Unlike the other readers it has no try
	 * block, and it closes the connection only at its end. The result holds the combined text
	 * under "info" and each part under its own key.
	 */
	public HashMap<String, String> allClanInfo(int clan_id) {
		Cursor cursor;
		openDatabaseConnection(mode.read);
		query = "SELECT id, akabbiro, omukulu, obutaka FROM " + table.ekika.name() + " WHERE id = ?";
		cursor = database.rawQuery(query,
				new String[] { Integer.toString(clan_id) });
		String ammanya_akabbiro = "";
		String ammanya_ammwe = "";
		String ammanya_obutaka = "";
		String emibala = "";
		String emilimu = "";
		String ammanya_boys = "";
		String ammanya_girls = "";
		String ammanya_others_boys = "";
		String ammanya_others = "";
		// With id as primary key at most one row matches; if none does, the three fields stay "".
		if (cursor.moveToFirst()) {
			do {
				@SuppressWarnings("unused")
				String ekika_id = cursor.getString(0);
				ammanya_akabbiro = cursor.getString(1);
				ammanya_ammwe = cursor.getString(2);
				ammanya_obutaka = cursor.getString(3);
			} while (cursor.moveToNext());
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		cursor = null;
		query = "SELECT text FROM " + table.omubala.name() + " WHERE id_ekika = ?";
		cursor = database.rawQuery(query,
				new String[] { Integer.toString(clan_id) });
		// Joins every omubala text with a trailing break: texts "a" and "b" give "a\nb\n".
		if (cursor.moveToFirst()) {
			do {
				String _emibala = cursor.getString(0);
				emibala += _emibala + "\n";
			} while (cursor.moveToNext());
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		cursor = null;
		query = "SELECT text FROM " + table.omulimu.name() + " WHERE id_ekika = ?";
		cursor = database.rawQuery(query,
				new String[] { Integer.toString(clan_id) });
		if (cursor.moveToFirst()) {
			do {
				String _emilimu = cursor.getString(0);
				emilimu += _emilimu + "\n";
			} while (cursor.moveToNext());
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		cursor = null;
		// IFNULL matches both NULL and the "" that loadInformationDefaults stores for names
		// outside any section, so only section-less names are read here.
		query = "SELECT name FROM " + table.elinya.name() + " WHERE id_ekika = ? AND IFNULL(id_elinya_section, '') = '' AND gender = ?";
		cursor = database.rawQuery(query,
				new String[] { Integer.toString(clan_id), "male" });
		if (cursor.moveToFirst()) {
			do {
				String boy_name = cursor.getString(0);
				ammanya_boys += StringUtils.capitalize(boy_name) + "\n";
			} while (cursor.moveToNext());
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		cursor = null;
		query = "SELECT name FROM " + table.elinya.name() + " WHERE id_ekika = ? AND IFNULL(id_elinya_section, '') = '' AND gender = ?";
		cursor = database.rawQuery(query,
				new String[] { Integer.toString(clan_id), "female" });
		if (cursor.moveToFirst()) {
			do {
				String girl_name = cursor.getString(0);
				ammanya_girls += StringUtils.capitalize(girl_name) + "\n";
			} while (cursor.moveToNext());
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		cursor = null;
		// Each section of the clan can add up to three blocks: its male names, its female names,
		// and names with no gender.
		query = "SELECT id, title FROM " + table.elinya_section.name() + " WHERE id_ekika = ?";
		cursor = database.rawQuery(query,
				new String[] { Integer.toString(clan_id) });
		if (cursor.moveToFirst()) {
			do {
				// The TEXT id is read as an int and written back as text, so the sub-queries below
				// only match ids stored in plain decimal form, such as "12".
				int section_id = cursor.getInt(0);
				String section_title = cursor.getString(1);
				Log.d("ps__",
						"title id:" + section_id + " title:" + section_title);
				String temp = "";
				Cursor sub_cursor = database.rawQuery("SELECT name FROM " + table.elinya.name() + " WHERE id_elinya_section = ? AND gender = ?",
						new String[] { section_id + "", "male" });
				if (sub_cursor.moveToFirst()) {
					// The section title and boys header are written only when the section has at
					// least one male name.
					temp = "\n<b>" + section_title + "</b>\n<i>Abalenzi:</i>\n";
					do {
						String boy_name = sub_cursor.getString(0);
						temp += StringUtils.capitalize(boy_name) + "\n";
						Log.d("ps__",
								"from ammanya others boys name:"
										+ boy_name);
					} while (sub_cursor.moveToNext());
				}
				if (sub_cursor.isClosed() == false) {
					sub_cursor.close();
				}
				// Appends a blank separator only when the boys block is non-empty.
				if (!StringUtils.isEmpty(temp)) {
					ammanya_others_boys += temp + "\n";
				}
				Log.d("ps__", "boys name:" + ammanya_others_boys);
				temp = "";
				sub_cursor = database.rawQuery("SELECT name FROM " + table.elinya.name() + " WHERE id_elinya_section = ? AND gender = ?",
						new String[] { section_id + "", "female" });
				if (sub_cursor.moveToFirst()) {
					// This girls block carries no section title of its own; it follows the boys
					// block written just before it.
					temp = "<i>Abawala:</i>\n";
					do {
						String girl_name = sub_cursor.getString(0);
						temp += StringUtils.capitalize(girl_name) + "\n";
						Log.d("ps__",
								"from ammanya others girls name:"
										+ girl_name);
					} while (sub_cursor.moveToNext());
				}
				if (sub_cursor.isClosed() == false) {
					sub_cursor.close();
				}
				// Female section names go into ammanya_others_boys too, so that key holds both
				// genders of each section.
				ammanya_others_boys += temp;
				temp = "";
				// Names whose gender is NULL or empty form their own block under the section
				// title, gathered into ammanya_others.
				sub_cursor = database.rawQuery("SELECT name FROM " + table.elinya.name() + " WHERE id_elinya_section = ? AND IFNULL(gender, '') = ''",
						new String[] { section_id + "" });
				if (sub_cursor.moveToFirst()) {
					temp = "\n<b>" + section_title + "</b>\n";
					do {
						String person_name = sub_cursor.getString(0);
						temp += StringUtils.capitalize(person_name) + "\n";
						Log.d("ps__",
								"from ammanya others name:" + person_name);
					} while (sub_cursor.moveToNext());
				}
				if (sub_cursor.isClosed() == false) {
					sub_cursor.close();
				}
				ammanya_others += temp;
			} while (cursor.moveToNext());
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		cursor = null;
		// These five headers are added even when their query found nothing, so an empty part still
		// shows its heading.
		String akabbiro = "<b>Akabbiro:</b>\n" + ammanya_akabbiro + "\n";
		String ammwe = "\n<b>Omukulu we kika:</b>\n" + ammanya_ammwe;
		String obutaka = "\n\n<b>Obutaka:</b>\n" + ammanya_obutaka;
		emibala = "\n\n<b>Emibala:</b>\n" + emibala;
		emilimu = "\n<b>Emilimu:</b>\n" + emilimu;
		// Trimming first means a boys list that is only whitespace is dropped along with its
		// heading; the girls list below works the same way.
		if (!StringUtils.isEmpty(ammanya_boys.trim())) {
			ammanya_boys = "\n<b>Ammanya agateera okutumwa mu kika kino</b>\n<i>Abalenzi:</i>\n"
					+ ammanya_boys;
		} else {
			ammanya_boys = "";
		}
		if (!StringUtils.isEmpty(ammanya_girls.trim())) {
			ammanya_girls = "\n<i>Abawala:</i>\n" + ammanya_girls;
		} else {
			ammanya_girls = "";
		}
		ammanya_others_boys = "\n" + ammanya_others_boys;
		ammanya_others = "\n" + ammanya_others;
		String info = akabbiro + ammwe + obutaka + emibala + emilimu
				+ ammanya_boys + ammanya_girls + ammanya_others_boys
				+ ammanya_others;
		// The first replace converts real line breaks; the second converts a literal backslash
		// followed by n that may sit in stored text. The per-part entries below convert only real
		// breaks.
		info = StringUtils.replace(info, "\n", "<br/>");
		info = StringUtils.replace(info, "\\n", "<br/>");
		HashMap<String, String> details = new HashMap<String, String>();
		details.put("info", info);
		details.put("akabiro", StringUtils.replace(akabbiro, "\n", "<br/>"));
		details.put("omukulu_wekika", StringUtils.replace(ammwe, "\n", "<br/>"));
		details.put("obutaka", StringUtils.replace(obutaka, "\n", "<br/>"));
		details.put("emibala", StringUtils.replace(emibala, "\n", "<br/>"));
		details.put("emilimu", StringUtils.replace(emilimu, "\n", "<br/>"));
		details.put("ammanya_boys",
				StringUtils.replace(ammanya_boys, "\n", "<br/>"));
		details.put("ammanya_girls",
				StringUtils.replace(ammanya_girls, "\n", "<br/>"));
		details.put("ammanya_others_boys",
				StringUtils.replace(ammanya_others_boys, "\n", "<br/>"));
		details.put("ammanya_others",
				StringUtils.replace(ammanya_others, "\n", "<br/>"));
		closeDatabaseConnection();
		return details;
	}

	/**
	 * Loads the built-in data of DefaultData. Rows keep fixed ids, so loading again adds nothing.
	 */
	public void loadInformationDefaults() {
		// DefaultData is built from the Context and supplies the maps read below, keyed by clan id
		// and by section id.
		DefaultData defaultData = new DefaultData(context);
		try {
			openDatabaseConnection(mode.write);
			// All inserts share one transaction, so they are committed together by
			// setTransactionSuccessful and endTransaction.
			database.beginTransactionNonExclusive();
			// cloud_files is written as '' so get_ekika skips deserialising it; timestamp falls
			// back to its column default 0.
			SQLiteStatement ekika = database.compileStatement("INSERT OR IGNORE INTO " + table.ekika.name()
					+ " (id, name, akabbiro, omukulu, obutaka, cloud_files) VALUES (?, ?, ?, ?, ?, '')");
			SQLiteStatement omubala = database.compileStatement("INSERT OR IGNORE INTO " + table.omubala.name() + " (id, id_ekika, text) VALUES (?, ?, ?)");
			SQLiteStatement omulimu = database.compileStatement("INSERT OR IGNORE INTO " + table.omulimu.name() + " (id, id_ekika, text) VALUES (?, ?, ?)");
			SQLiteStatement section = database.compileStatement("INSERT OR IGNORE INTO " + table.elinya_section.name() + " (id, id_ekika, title) VALUES (?, ?, ?)");
			SQLiteStatement elinya = database.compileStatement("INSERT OR IGNORE INTO " + table.elinya.name()
					+ " (id, id_elinya_section, id_ekika, name, gender) VALUES (?, ?, ?, ?, ?)");
			SQLiteStatement ekirala = database.compileStatement("INSERT OR IGNORE INTO " + table.ekirala.name() + " (id, title, content) VALUES (?, ?, ?)");
			// Each info array must hold four values in the order name, akabbiro, omukulu, obutaka,
			// matching the columns after id.
			for (Integer id : defaultData.default_clans_and_info.keySet()) {
				String[] info = defaultData.default_clans_and_info.get(id);
				ekika.bindAllArgsAsStrings(new String[] { id + "", info[0], info[1], info[2], info[3] });
				ekika.execute();
				insertTexts(omubala, id, defaultData.default_emibala.get(id));
				insertTexts(omulimu, id, defaultData.default_emilimu.get(id));
				// An empty section id marks names outside any section, the form allClanInfo looks
				// for with IFNULL.
				insertNames(elinya, id, "", defaultData.default_ammanya_boys.get(id), "male");
				insertNames(elinya, id, "", defaultData.default_ammanya_girls.get(id), "female");
				ArrayList<String[]> sections = defaultData.default_ammanya_others_titles.get(id);
				if (sections != null) {
					for (String[] title : sections) {
						// title[0] is the section id and title[1] its title; the section row is
						// stored with the clan id as text.
						section.bindAllArgsAsStrings(new String[] { title[0], id + "", title[1] });
						section.execute();
						// The per-section name maps are keyed by int, so title[0] must parse as an
						// integer; a value that does not throws NumberFormatException out of the
						// method.
						int section_id = Integer.parseInt(title[0]);
						insertNames(elinya, id, title[0], defaultData.default_ammanya_others_boys.get(section_id), "male");
						insertNames(elinya, id, title[0], defaultData.default_ammanya_others_girls.get(section_id), "female");
						// Names from this list get gender "", which allClanInfo files under the
						// no-gender block.
						insertNames(elinya, id, title[0], defaultData.default_ammanya_others.get(section_id), "");
					}
				}
			}
			// Each array is bound straight to (id, title, content), so it must hold exactly those
			// three values in that order.
			for (String[] other : defaultData.default_other_map.values()) {
				ekirala.bindAllArgsAsStrings(other);
				ekirala.execute();
			}
			database.setTransactionSuccessful();
			database.endTransaction();
		} finally {
			closeDatabaseConnection();
		}
	}

	/**
	 * Gives each text the id "<clan>-<position>", counting from 1: the second text of clan 3 gets
	 * "3-2". A null list inserts nothing, and ids that already exist are skipped by INSERT OR
	 * IGNORE.
	 */
	void insertTexts(SQLiteStatement statement, int id_ekika, ArrayList<String> texts) {
		if (texts != null) {
			for (int i = 0; i < texts.size(); i++) {
				statement.bindAllArgsAsStrings(new String[] { id_ekika + "-" + (i + 1), id_ekika + "", texts.get(i) });
				statement.execute();
			}
		}
	}

	/**
	 * The id joins clan, section, gender and name with dashes: clan 3, section "12", gender
	 * "female", name "x" gives "3-12-female-x". A name repeated in the same list and section maps
	 * to one id, so only its first insert is kept. A null list inserts nothing.
	 */
	void insertNames(SQLiteStatement statement, int id_ekika, String id_section, ArrayList<String> names, String gender) {
		if (names != null) {
			for (String name : names) {
				statement.bindAllArgsAsStrings(new String[] { id_ekika + "-" + id_section + "-" + gender + "-" + name, id_section, id_ekika + "", name, gender });
				statement.execute();
			}
		}
	}

	/**
	 * Runs each action's "sql_command" string in list order with no transaction. A statement that
	 * throws is logged and skipped, while the statements before it stay applied. The method
	 * returns true whatever the statements did.
	 */
	public boolean update(ArrayList<HashMap<String, Object>> actions) {
		openDatabaseConnection(mode.write);
		String action_query;
		for (HashMap<String, Object> action : actions) {
			action_query = (String) action.get("sql_command");
			try {
				database.execSQL(action_query);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		closeDatabaseConnection();
		return true;
	}

	/**
	 * Replaces the whole ekika table inside one transaction: it deletes every row, then inserts
	 * each map's values. A missing text field binds null, and bindString throws on null, so the
	 * catch returns false. If CloudFiles serialisation fails, that clan's cloud_files is stored as
	 * "" while the rest of its row is still written.
	 */
	public boolean update_ebika(ArrayList<HashMap<String, Object>> ebika) {
		try {
			openDatabaseConnection(mode.write);
			database.beginTransactionNonExclusive();
			String delete_query = "DELETE FROM " + table.ekika.name();
			SQLiteStatement delete_query_statement = database
					.compileStatement(delete_query);
			delete_query_statement.execute();
			// One time in milliseconds is taken before the loop, so every inserted clan gets the
			// same timestamp.
			long timestamp = new Date().getTime();
			String insert_query = "INSERT INTO " + table.ekika.name()
					+ " (id, name, akabbiro, omukulu, obutaka, cloud_files, timestamp) VALUES (?, ?, ?, ?, ?, ?, ?)";
			SQLiteStatement insert_query_statement = database
					.compileStatement(insert_query);
			String id, ekika, akabbiro, omukulu, obutaka, cloud_files_str;
			for (HashMap<String, Object> clan : ebika) {
				id = (String) clan.get("id");
				ekika = (String) clan.get("name");
				akabbiro = (String) clan.get("akabbiro");
				omukulu = (String) clan.get("omukulu");
				obutaka = (String) clan.get("obutaka");
				cloud_files_str = "";
				// The value under "cloud_files" is cast to a raw ArrayList and wrapped in
				// CloudFiles before it is serialised and encoded into text for get_ekika to
				// decode.
				if (clan.containsKey("cloud_files")) {
					ArrayList cloud_files = (ArrayList) clan
							.get("cloud_files");
					CloudFiles cloud_files_object = new CloudFiles(cloud_files);
					try {
						byte[] cloud_files_object_byte_array = MyMethods.object2Bytes(cloud_files_object);
						cloud_files_str = MyMethods.encodeByteArrayToString(cloud_files_object_byte_array);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				insert_query_statement.bindString(1, id);
				insert_query_statement.bindString(2, ekika);
				insert_query_statement.bindString(3, akabbiro);
				insert_query_statement.bindString(4, omukulu);
				insert_query_statement.bindString(5, obutaka);
				insert_query_statement.bindString(6, cloud_files_str);
				insert_query_statement.bindLong(7, timestamp);
				insert_query_statement.execute();
				// Clears this row's values before the next clan binds its own on the reused
				// statement.
				insert_query_statement.clearBindings();
			}
			database.setTransactionSuccessful();
			database.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// A failure part way ends the transaction too, so nothing of it is kept.
			if (database != null && database.inTransaction()) {
				database.endTransaction();
			}
			closeDatabaseConnection();
		}
		return true;
	}

	/**
	 * The UPDATE has no WHERE clause, so it sets every row; onCreate seeds exactly one. Returns
	 * false if any step throws.
	 */
	public boolean update_timestamp_in_database(long timestamp) {
		try {
			openDatabaseConnection(mode.write);
			database.beginTransactionNonExclusive();
			String insert_query = "UPDATE " + table.database_update_timestamp.name()
					+ " SET timestamp = ?";
			SQLiteStatement insert_query_statement = database
					.compileStatement(insert_query);
			insert_query_statement.bindLong(1, timestamp);
			insert_query_statement.execute();
			insert_query_statement.clearBindings();
			database.setTransactionSuccessful();
			database.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			closeDatabaseConnection();
		}
		return true;
	}

}
