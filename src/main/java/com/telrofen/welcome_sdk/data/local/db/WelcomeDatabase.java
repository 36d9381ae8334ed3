package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.telrofen.welcome_sdk.data.local.db.dao.LibraryVersionDao;

/** What the module keeps on the device between sessions: the versions of its downloaded libraries. */
@Database(entities = {LibraryVersion.class}, version = 1, exportSchema = false)
public abstract class WelcomeDatabase extends RoomDatabase {

    public abstract LibraryVersionDao libraryVersionDao();
}
