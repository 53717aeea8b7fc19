/*
 * Loads a properties file from the app's assets into a Properties object owned by the instance and
 * returns that object.
 */
package com.pelvatro.sentrismartv2.data;

import android.content.Context;
import android.content.res.AssetManager;

import com.pelvatro.sentrismartv2.log.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetsPropertyReader {
    private Context context;
    private Properties properties;

    public AssetsPropertyReader(Context context){
        this.context = context;
        properties = new Properties();
    }

    /**
     * Every call loads into the same Properties, so keys from earlier files stay and later files
     * override duplicates. On IOException the failure is logged and whatever was already loaded,
     * possibly nothing, is returned.
     */
    public Properties getProperties(String FileName){
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(FileName);

            properties.load(inputStream);

            inputStream.close();
        } catch(IOException e) {
            LogHelper.logExceptionEventAnalytics(e, this.getClass().getSimpleName(), false);
            AppData.debuglog("AssetsPropertyReader: " + e.toString());
        }

        return properties;
    }
}
