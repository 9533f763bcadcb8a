/*
 * Covers two Glide pieces. UriStreamLoader, used directly and through its Factory, must stream the
 * bytes behind a file Uri unchanged. FileCacheFactory must build a DiskCache that creates its
 * folder and stores and returns entries by key, and it returns null when the path is an existing
 * plain file.
 */
package app.ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.StringSignature;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UriStreamCacheTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final byte[] bytes = {1, 2, 3, 5, 8};

    private byte[] read(ModelLoader<Uri, InputStream> loader, Uri uri) throws Exception {
        // Only the stream content is compared, so width and height are 0; try-with-resources
        // closes the fetched stream.
        try (InputStream in = loader.getResourceFetcher(uri, 0, 0).loadData(Priority.NORMAL)) {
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
        ModelLoader<Uri, InputStream> built = new UriStreamLoader.Factory().build(context, new GenericLoaderFactory(context));
        assertArrayEquals(bytes, read(built, uri));
    }

    @Test
    public void cacheMadeInAFolderOnly() throws Exception {
        File dir = new File(tmp.getRoot(), "cache");
        // build creates the missing cache directory, as the next assertion checks.
        DiskCache cache = new FileCacheFactory(dir.getPath(), 1 << 20).build();
        assertTrue(dir.isDirectory());
        // The writer lambda fills the file the cache offers and returns true on success; an
        // IOException makes it return false.
        cache.put(new StringSignature("k"), file -> {
            try {
                Files.write(file.toPath(), bytes);
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        assertArrayEquals(bytes, Files.readAllBytes(cache.get(new StringSignature("k")).toPath()));
        assertNull(cache.get(new StringSignature("other")));
        // The form taking a parent path and a folder name also builds a cache.
        assertNotNull(new FileCacheFactory(tmp.getRoot().getPath(), "cache", 1 << 20).build());
        // A path that is an existing regular file cannot hold a cache folder, so build returns
        // null.
        assertNull(new FileCacheFactory(tmp.newFile("plain").getPath(), 1 << 20).build());
    }
}
