package app.ipc;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface ModelLoaderRef {

    InputStream open(Uri uri) throws IOException;
}
