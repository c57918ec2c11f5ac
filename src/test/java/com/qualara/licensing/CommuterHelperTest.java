/*
 * Calls the static readers of CommuterHelper against spssprod.inf and productnames.ini written
 * into a fresh temporary application.home. The first test uses files with settings present; the
 * second uses none.
 */
package com.qualara.licensing;

import static com.qualara.licensing.FrameTestSupport.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class CommuterHelperTest {

	@Test
	public void readersMatchSectionsAndKeysInAnyCaseAndDropNoNet() throws Exception {
		// Sections and keys are written in mixed case (product, daemonhost, REDUNDANTHOSTS,
		// V7FEATURECODES, settings, DURATION), so every assertion below also checks
		// case-insensitive matching.
		System.setProperty("application.home", home("[product]\ndaemonhost=hostA~no-net~hostB\nREDUNDANTHOSTS=no-net~hostC\nCommuterMaxLife=12\n",
				"[V7FEATURECODES]\n1201=Regression\n[settings]\nDURATION=5\n"));
		// The list readers split on ~ and drop no-net: hostA~no-net~hostB gives hostA and hostB.
		assertEquals(Arrays.asList("hostA", "hostB"), CommuterHelper.getLicenseDaemonHostString());
		assertEquals(Arrays.asList("hostC"), CommuterHelper.getLicenseRedundantHostsString());
		// The string readers return the raw value, with no-net still in it.
		assertEquals("hostA~no-net~hostB", CommuterHelper.getServerDaemonHostString());
		assertEquals("no-net~hostC", CommuterHelper.getRedundantHostsString());
		assertEquals(12, CommuterHelper.getCommMaxLife());
		assertEquals("Regression", CommuterHelper.getProductFeatureString("1201", "1201"));
		// A code with no entry in the feature section falls back to the default passed in.
		assertEquals("1202", CommuterHelper.getProductFeatureString("1202", "1202"));
		assertEquals("5", CommuterHelper.getSettingString("duration", "3"));
	}

	@Test
	public void missingFilesGiveTheDefaults() throws Exception {
		System.setProperty("application.home", home(null, null));
		// With neither file present, both host lists are empty, the host strings are null, the
		// maximum life is 7, and each lookup returns its given default.
		assertTrue(CommuterHelper.getLicenseDaemonHostString().isEmpty());
		assertTrue(CommuterHelper.getLicenseRedundantHostsString().isEmpty());
		assertNull(CommuterHelper.getServerDaemonHostString());
		assertNull(CommuterHelper.getRedundantHostsString());
		assertEquals(7, CommuterHelper.getCommMaxLife());
		assertEquals("1201", CommuterHelper.getProductFeatureString("1201", "1201"));
		assertEquals("3", CommuterHelper.getSettingString("duration", "3"));
	}
}
