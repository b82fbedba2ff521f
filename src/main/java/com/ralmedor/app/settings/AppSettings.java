/*
 * Lazily created process-wide holder for three public reload flags, all false until set.
 * getInstance is synchronized so concurrent callers get the same instance.
 */
package com.ralmedor.app.settings;

public class AppSettings
{

    private static AppSettings instance;
    public boolean reloadOnShelf;
    public boolean reloadDetail;
    public boolean reloadOffShelf;

    public static synchronized AppSettings getInstance()
    {
        if(instance == null)
            instance = new AppSettings();
        return instance;
    }
}
