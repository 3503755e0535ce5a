/*
 * Checks that ReadApplication's Room database opens with a usable dictionary: a lookup of a known
 * word yields a row with a non-empty translation, and the word DAO getter returns a value.
 */
package com.galbenix.read;

import com.galbenix.read.pojo.Stardict;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.TestServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReadApplicationTest {

    @Test
    public void databaseOpensFromAssetAndFindsDictionaryRow() {
        Object[] found = new Object[1];
        ReadApplication.database.stardictDao().lookupWord("Apple").observeForever(row -> found[0] = row);
        TestServer.until(() -> found[0] != null);
        // The observed value may be a list of rows or a single row, so the first element is taken
        // when it is a list.
        Object row = found[0] instanceof List ? ((List<?>) found[0]).get(0) : found[0];
        assertTrue(((Stardict) row).getTranslation().length() > 0);
        assertNotNull(ReadApplication.instance.getWordDao());
    }
}
