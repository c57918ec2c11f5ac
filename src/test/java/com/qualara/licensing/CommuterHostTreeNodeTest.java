/*
 * Opens the main window from generated settings and checks the host tree: which hosts sit under
 * the root, which features sit under each host, and which reachability errors appear while the
 * tree is built. The three tests cover a DaemonHost entry, RedundantHosts alone, and the LSHOST
 * environment variable alone.
 */
package com.qualara.licensing;

import static com.qualara.licensing.FrameTestSupport.find;
import static com.qualara.licensing.FrameTestSupport.home;
import static com.qualara.licensing.FrameTestSupport.labels;
import static com.qualara.licensing.FrameTestSupport.node;
import static com.qualara.licensing.FrameTestSupport.open;
import static com.qualara.licensing.FrameTestSupport.sMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.util.Arrays;
import java.util.Collections;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

public class CommuterHostTreeNodeTest {

	private CommuterLicenseMainFrame mFrame;

	/**
	 * mFrame stays null when open throws or the test is skipped, hence the check.
	 */
	@After
	public void closeFrame() {
		if (mFrame != null)
			mFrame.dispose();
	}

	@Test
	public void treeHoldsEachReachableHostWithItsCommuterFeatures() throws Exception {
		// otherhost yields neither a node nor a message, so RedundantHosts is not consulted when
		// DaemonHost names hosts.
		mFrame = open(home("[Product]\nDaemonHost=localhost~no-net~nohost\nRedundantHosts=otherhost\n", "[v7FeatureCodes]\n1201=Regression\n"));
		// Only nohost fails: the dialog gives the error-code line, then the IDS_ERROR_CODE_5 text
		// with the host name appended.
		assertEquals(Arrays.asList("Error code 5\nCannot reach the license server nohost"), sMessages);

		JTree tree = find(mFrame, JTree.class, null);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		assertEquals(Arrays.asList("localhost"), labels(root));
		// 1200 is a multiple of 40 and 9100's base is 9000 or more: both sit under the host.
		// Feature 1300 is not a commuter feature and 50 is under 100: neither is shown.
		assertEquals(Arrays.asList("1200 (1200) 12.3 (4 out of 5 left)", "9100 (9100) 20.0 (1 out of 1 left)"), labels((DefaultMutableTreeNode) root.getChildAt(0)));
		// Labels read name (code) version (left out of total left): 1201 takes the name Regression
		// from productnames.ini, while 1202 has no entry and shows its code.
		assertEquals(Arrays.asList("Regression (1201) 12.3 (3 out of 5 left)", "1202 (1202) 12.3 (2 out of 2 left)"), labels(node(tree, "1200")));
	}

	@Test
	public void redundantHostsServeWhenNoDaemonHostIsGiven() throws Exception {
		mFrame = open(home("[Product]\nRedundantHosts=no-net~localhost\n", null));
		// no-net is dropped and localhost answers, so no dialog appears.
		assertEquals(Collections.emptyList(), sMessages);
		assertEquals(Arrays.asList("localhost"), labels((DefaultMutableTreeNode) find(mFrame, JTree.class, null).getModel().getRoot()));
	}

	/** Runs only in the build's "lshost" test run, which sets LSHOST=localhost. */
	@Test
	public void lshostAloneNamesTheServer() throws Exception {
		assumeTrue("localhost".equals(System.getenv("LSHOST")));
		// The Product section is empty, so LSHOST is the only source of a server name.
		mFrame = open(home("[Product]\n", null));
		assertEquals(Collections.emptyList(), sMessages);
		assertEquals(Arrays.asList("localhost"), labels((DefaultMutableTreeNode) find(mFrame, JTree.class, null).getModel().getRoot()));
	}
}
