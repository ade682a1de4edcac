/*
 * Writes a small file to the app's files directory, gets a content URI for it from FileProvider
 * under the app's authority, and reads the bytes back through the content resolver.
 */
package com.soltevel.psc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GenericFileProviderTest {

    @Test
    public void servesAFileOfTheAppThroughAContentUri() throws Exception {
        // Registers the provider under Robolectric so the resolver can find its authority.
        Robolectric.setupContentProvider(GenericFileProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "quiz.txt");
        byte[] bytes = "Q1 - A1".getBytes("UTF-8");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }

        // getUriForFile throws IllegalArgumentException when the authority is unknown or the file
        // lies outside the paths the provider shares.
        Uri uri = FileProvider.getUriForFile(app, "com.soltevel.psc.fileprovider", file);
        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            byte[] read = new byte[64];
            // One read into the 64-byte buffer takes all 7 bytes; n trims the buffer to them.
            int n = in.read(read);
            assertArrayEquals(bytes, java.util.Arrays.copyOf(read, n));
        }
    }
}
