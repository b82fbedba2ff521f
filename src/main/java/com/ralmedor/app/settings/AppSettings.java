package com.ralmedor.app.settings;

public class AppSettings
{

    private static AppSettings instance;
    public boolean showError;
    public boolean showLoading;
    public boolean showToast;

    public static synchronized AppSettings getInstance()
    {
        AppSettings appsettings;
        if(instance == null)
            instance = new AppSettings();
        appsettings = instance;
        return appsettings;
    }
}
