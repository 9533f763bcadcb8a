package app.ipc;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class LoaderRegistry {

    private final Context context;

    public LoaderRegistry(Context context) {
        this.context = context;
    }

    /** Only Uri to InputStream is known: the stream of a content or file Uri, opened by the ContentResolver. */
    public ModelLoaderRef getLoader(Class modelClass, Class resourceClass) {
        if (modelClass != Uri.class || resourceClass != InputStream.class) {
            return null;
        }
        return uri -> context.getContentResolver().openInputStream(uri);
    }
}
