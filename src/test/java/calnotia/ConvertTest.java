/*
 * Checks that starting the main window on a file from an older version converts it step by step to
 * version 4001. Most tests start on the old.xml resource, either directly or after writing a
 * changed copy of it to cfg.xml in the temporary directory and starting with no resource, so that
 * the file already there is loaded. The comments within the tests group the expected results by
 * conversion step.
 */
package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

/**
 * Loading a file written by an older version converts it, as the start loads it.
 */
public class ConvertTest extends TrekTest {
	@Test
	void oldFileIsConvertedStepByStep() throws Exception {
		start("old.xml", "linux", null);
		File f = file();
		assertEquals("4001", saved("trekinfo/version"));
		// L10.1: md takes over the md driver settings; one mdnw per md; policy items added
		assertEquals("29051", Ui.saved(f, "resource/md[@name='md2']/parameters/mddriver/port"));
		assertEquals("1", Ui.saved(f, "resource/md[@name='md1']/parameters/mdagent/mode"));
		// The old global md settings are gone once each md holds its own copy.
		assertNull(Ui.saved(f, "mddriver/port"));
		assertNull(Ui.saved(f, "mdagent/mode"));
		assertEquals("md1", Ui.saved(f, "monitor/mdnw[@name='mdnw1']/parameters/object"));
		assertEquals("md2", Ui.saved(f, "monitor/mdnw[@name='mdnw1_md2']/parameters/object"));
		assertEquals("keepalive", Ui.saved(f, "monitor/userw/parameters/method"));
		assertEquals("1800", Ui.saved(f, "resource/exec/parameters/timeout"));
		// L30.1: types move, group entries and references stay
		assertEquals("raw", Ui.saved(f, "resource/disk[@name='raw1']/parameters/disktype"));
		assertEquals("/dev/raw/raw1", Ui.saved(f, "resource/disk[@name='raw1']/parameters/device"));
		// Group entries name their resource as type@name, so raw1 becomes disk@raw1 after the
		// move.
		assertEquals("", Ui.saved(f, "group[@name='g1']/resource[@name='disk@raw1']"));
		assertEquals("", Ui.saved(f, "resource/exec/depend[@name='raw1']"));
		assertEquals("VxVM", Ui.saved(f, "resource/volmgr[@name='vxdg1']/parameters/type"));
		assertEquals("", Ui.saved(f, "group[@name='g2']/resource[@name='volmgr@vxdg1']"));
		assertEquals("raw", Ui.saved(f, "monitor/diskw[@name='raww1']/parameters/disktype"));
		assertEquals("VxVM", Ui.saved(f, "monitor/volmgrw[@name='vxdw1']/parameters/type"));
		assertNull(Ui.saved(f, "resource/md/parameters/diskdev"));
		// 4.0.01: exclusive groups become exclusion rules, altexec goes, bitmap size set
		assertEquals("normal", Ui.saved(f, "xclrule[@name='excl1']/type"));
		assertEquals("", Ui.saved(f, "xclrule[@name='excl1']/group[@name='g3']"));
		assertEquals("high", Ui.saved(f, "xclrule[@name='excl2']/type"));
		assertEquals("", Ui.saved(f, "xclrule[@name='excl2']/group[@name='g2']"));
		assertNull(Ui.saved(f, "group/exclusive"));
		assertNull(Ui.saved(f, "cluster/altexec"));
		assertEquals("1", Ui.saved(f, "mddriver/bmpsize"));
		// Server sv2 gains a device with id 1 and an empty info.
		assertEquals("", Ui.saved(f, "server[@name='sv2']/device[@id='1']/info"));
	}

	@Test
	void oldFileWithoutServersConverts() throws Exception {
		String old = new String(getClass().getResourceAsStream("/old.xml").readAllBytes());
		// The pattern's dot matches any one character, so every server element named sv plus one
		// character is removed, and the file still converts.
		Files.writeString(dir.resolve("cfg.xml"), old.replaceAll("<server name=\"sv.\"/>", ""));
		start(null, "linux", null);
		assertEquals("4001", saved("trekinfo/version"));
	}

	@Test
	void currentFileIsLeftAsItWas() throws Exception {
		start("cfg.xml", "linux", null);
		// A current file gains no ping parameter, and its rule comment stays unchanged.
		assertNull(saved("resource/fip/parameters/ping"));
		assertEquals("first rule", Ui.saved(file(), "xclrule/comment"));
	}

	@Test
	void mdnwOverTheMonitorLimitStaysAndWarns() throws Exception {
		String old = new String(getClass().getResourceAsStream("/old.xml").readAllBytes());
		StringBuilder many = new StringBuilder();
		// 127 user monitors replace the single one, so one more mdnw per md would pass the monitor
		// limit.
		for (int i = 0; i < 127; i++) many.append("<userw name=\"u").append(i).append("\"/>");
		Files.writeString(dir.resolve("cfg.xml"), old.replace("<userw name=\"userw\"/>", many));
		// start blocks on the warning box, so it runs off the test thread while Ui.answer
		// dismisses the box; get then rethrows any failure from start.
		CompletableFuture<Void> started = CompletableFuture.runAsync(() -> {
			try {
				start(null, "linux", null);
			} catch (Exception e) {
				// runAsync takes a Runnable, which cannot throw the checked exception.
				throw new IllegalStateException(e);
			}
		});
		assertTrue(Ui.answer("OK").contains("all/num/monitor"));
		started.get();
		// After the warning, no mdnw is added for any md.
		assertNull(saved("monitor/mdnw[@name='mdnw1_md2']"));
		assertNull(Ui.saved(file(), "monitor/mdnw/parameters/object"));
	}
}
