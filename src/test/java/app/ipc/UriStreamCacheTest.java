package app.ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UriStreamCacheTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final byte[] bytes = {1, 2, 3, 5, 8};

    private byte[] read(ModelLoaderRef loader, Uri uri) throws Exception {
        try (InputStream in = loader.open(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void bothLoadersOpenAFileUri() throws Exception {
        File file = tmp.newFile("img.bin");
        Files.write(file.toPath(), bytes);
        Uri uri = Uri.fromFile(file);
        Context context = RuntimeEnvironment.getApplication();
        assertArrayEquals(bytes, read(new UriStreamLoader(context), uri));
        ModelLoaderRef built = new UriStreamLoader.Factory().build(context, new LoaderRegistry(context));
        assertArrayEquals(bytes, read(built, uri));
    }

    @Test
    public void cacheMadeInAFolderOnly() throws Exception {
        File dir = new File(tmp.getRoot(), "cache");
        CacheFactory cache = new FileCacheFactory(dir.getPath(), 1).createCache();
        assertTrue(dir.isDirectory());
        cache.put("k", bytes);
        assertArrayEquals(bytes, cache.get("k"));
        assertNull(cache.get("other"));
        assertNotNull(new FileCacheFactory(tmp.getRoot().getPath(), "cache", 1).createCache());
        assertNull(new FileCacheFactory(tmp.newFile("plain").getPath(), 1).createCache());
    }
}
