/*
 * Drives the Check out and Check in buttons of the main window opened from the shipped settings
 * folder. Each test selects feature nodes in its tree and presses buttons on the event thread. It
 * then compares the error-dialog messages that FrameTestSupport answered and kept. openFrame
 * builds a fresh frame per test and closeFrame disposes it, and open() clears the message list, so
 * each test sees only its own dialogs.
 */
package com.qualara.licensing;

import static com.qualara.licensing.FrameTestSupport.click;
import static com.qualara.licensing.FrameTestSupport.find;
import static com.qualara.licensing.FrameTestSupport.node;
import static com.qualara.licensing.FrameTestSupport.open;
import static com.qualara.licensing.FrameTestSupport.sMessages;
import static com.qualara.licensing.FrameTestSupport.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CommuterFeatureTreeNodeTest {

	private CommuterLicenseMainFrame mFrame;
	/**
	 * Looked up once per test by type or button text; find returns null when nothing matches, so a
	 * renamed label shows up later as a NullPointerException.
	 */
	private JTree mTree;
	private JButton mCheckOut;
	private JButton mCheckIn;

	@Before
	public void openFrame() throws Exception {
		mFrame = open("settings");
		mTree = find(mFrame, JTree.class, null);
		mCheckOut = find(mFrame, JButton.class, "Check out");
		mCheckIn = find(mFrame, JButton.class, "Check in");
	}

	@After
	public void closeFrame() {
		mFrame.dispose();
	}

	@Test
	public void checkOutShowsTheServersRefusal() throws Exception {
		// node picks the first tree node whose label contains "(1201)", searching breadth first.
		select(mTree, node(mTree, "1201"));
		// A selected feature that is not checked out enables only Check out.
		assertTrue(mCheckOut.isEnabled());
		assertFalse(mCheckIn.isEnabled());

		click(mCheckOut);
		// The parent 1200 is asked first; its refusal stops the child's own request.
		assertEquals(Arrays.asList("Error while checking out, with error code: 21"), sMessages);
		assertTrue(mCheckOut.isEnabled());
		assertFalse(mCheckIn.isEnabled());
	}

	@Test
	public void checkOutRejectsDaysThatAreEmptyNotANumberOrOutOfRange() throws Exception {
		select(mTree, node(mTree, "9100"));
		JTextField days = find(mFrame, JTextField.class, null);
		// Each text is entered and submitted in turn, and the timer answers each dialog before the
		// next click, so the three messages arrive in this order.
		for (String text : new String[] { "", "abc", "8" }) {
			days.setText(text);
			click(mCheckOut);
		}
		assertEquals(Arrays.asList(
				"NULL is not valid. Enter a number between 1 and 7",
				"NULL is not valid. Enter a number between 1 and 7",
				"8 is not valid. Enter a number between 1 and 7"), sMessages);
	}

	@Test
	public void checkInReturnsTheChildrensCodesThenItsOwn() throws Exception {
		CommuterFeatureTreeNode base = node(mTree, "1200");
		// setCheckout marks both nodes as checked out directly, so Check in becomes the enabled
		// action.
		base.setCheckout(true);
		node(mTree, "1201").setCheckout(true);
		select(mTree, base);
		assertTrue(mCheckIn.isEnabled());
		assertFalse(mCheckOut.isEnabled());

		click(mCheckIn);
		// The stand-in holds no commuter code: the child's return and then the base's fail.
		assertEquals(Arrays.asList("Error while checking in, with error code: 18", "Error while checking in, with error code: 18"), sMessages);
		// A failed return leaves Check in enabled, so the user can retry.
		assertTrue(mCheckIn.isEnabled());
	}
}
