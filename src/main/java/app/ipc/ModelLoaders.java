package app.ipc;

import android.content.Context;

import java.io.InputStream;

public class ModelLoaders {

    public static ModelLoaderRef buildModelLoader(Class modelClass, Context context) {
        return new LoaderRegistry(context).getLoader(modelClass, InputStream.class);
    }
}
