/*
 * Checks the main window as main() builds it. The tests cover its title, icon, components and
 * starting state from the shipped settings folder, and the error path when no server is named.
 * They also cover duration clamping, the Exit button and the German bundle. Each test stores its
 * frame in mFrame so closeFrame can dispose it. open() resets the frame's static fields and the
 * message list first, so no test sees another test's window or dialogs.
 */
package com.qualara.licensing;

import static com.qualara.licensing.FrameTestSupport.click;
import static com.qualara.licensing.FrameTestSupport.find;
import static com.qualara.licensing.FrameTestSupport.home;
import static com.qualara.licensing.FrameTestSupport.open;
import static com.qualara.licensing.FrameTestSupport.sMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qualara.licensing.resources.CommuterResBundle_de;
import com.qualara.licensing.resources.ResUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class CommuterLicenseMainFrameTest {

	private CommuterLicenseMainFrame mFrame;

	@After
	public void closeFrame() {
		mFrame.dispose();
	}

	@Test
	public void mainOpensTheWindowFromTheShippedSettings() throws Exception {
		mFrame = open("settings");
		assertTrue(mFrame.isVisible());
		assertEquals("Commuter Utility", mFrame.getTitle());
		assertNotNull(mFrame.getIconImage());
		assertNotNull(find(mFrame, JLabel.class, "Duration (days):"));
		// The days field starts with the stored duration, and both action buttons stay disabled
		// until a feature is selected.
		assertEquals("3", find(mFrame, JTextField.class, null).getText());
		assertFalse(find(mFrame, JButton.class, "Check out").isEnabled());
		assertFalse(find(mFrame, JButton.class, "Check in").isEnabled());
		assertNotNull(find(mFrame, JButton.class, "Exit"));
		assertEquals(Collections.emptyList(), sMessages);
	}

	@Test
	public void noServerShowsTheErrorAndDisposesTheWindow() throws Exception {
		mFrame = open(home(null, null));
		// With no spssprod.inf there is no DaemonHost, so the window shows IDS_ERR_NO_ENV and is
		// disposed instead of staying open.
		assertEquals(Arrays.asList("Error: No server given for 'DaemonHost' in spssprod.inf or the environment variable 'LSHOST'."), sMessages);
		assertFalse(mFrame.isDisplayable());
	}

	@Test
	public void durationIsClampedToTheMaximumAndTheMaximumToAbsoluteMax() throws Exception {
		// CommuterMaxLife 45 is above ABSOLUTE_MAX, so the maximum is capped there, and the
		// unparsable duration abc is shown as 30.
		mFrame = open(home("[Product]\nDaemonHost=localhost\nCommuterMaxLife=45\n", "[Settings]\nduration=abc\n"));
		assertEquals(CommuterLicenseMainFrame.ABSOLUTE_MAX, CommuterLicenseMainFrame.getMaxDuration());
		assertEquals("30", find(mFrame, JTextField.class, null).getText());
		// Disposed here because closeFrame only sees the frame held last.
		mFrame.dispose();

		// Without CommuterMaxLife the maximum is 7, so the stored duration 10 is clamped down to
		// 7.
		mFrame = open(home("[Product]\nDaemonHost=localhost\n", "[Settings]\nduration=10\n"));
		assertEquals(7, CommuterLicenseMainFrame.getMaxDuration());
		assertEquals("7", find(mFrame, JTextField.class, null).getText());
	}

	@Test
	public void exitClosesTheWindow() throws Exception {
		mFrame = open("settings");
		click(find(mFrame, JButton.class, "Exit"));
		assertFalse(mFrame.isDisplayable());
	}

	@Test
	public void germanTextComesFromTheGermanBundleAndMissingKeysFromTheBase() throws Exception {
		// The default locale is shared by the whole JVM; the finally restores the English default
		// that FrameTestSupport sets, so later tests keep English messages.
		Locale.setDefault(Locale.GERMAN);
		try {
			mFrame = open("settings");
			// Expected texts come from the German bundle itself, so no translation is written into
			// the test.
			CommuterResBundle_de german = new CommuterResBundle_de();
			assertEquals(german.getString("IDS_TITLE"), mFrame.getTitle());
			assertNotNull(find(mFrame, JButton.class, german.getString("IDS_EXIT")));
			assertNotNull(find(mFrame, JLabel.class, german.getString("IDS_DURATION_LABEL")));
			// The English base value is expected even under the German locale, so this key
			// resolves through the base bundle.
			assertEquals("Error code", ResUtil.getString("IDS_ERROR_CODE"));
		} finally {
			Locale.setDefault(Locale.ENGLISH);
		}
	}
}
