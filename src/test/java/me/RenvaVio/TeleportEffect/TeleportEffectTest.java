/*
 * Drives the plugin end to end through the stub Server's console loop, feeding scripted login and
 * teleport lines and checking printed output, the config.yml files written, and stats posts caught
 * by a local HTTP server. Each test gets a fresh temp folder as its plugins directory.
 */
package me.RenvaVio.TeleportEffect;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.concurrent.*;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TeleportEffectTest {
  @TempDir Path dir;

  /**
   * Feeds the script as stdin and captures stdout while Server.main runs to completion; failed
   * stat submits are stripped because their output depends on what listens at the configured url.
   */
  String run(String console) throws Exception {
    PrintStream old = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(console.getBytes()));
    System.setOut(new PrintStream(out, true));
    Server.main(new String[] {dir.toString()});
    System.setOut(old);
    return out.toString().replaceAll(".*submit stats.*\n", "");
  }

  @Test
  void enabledPluginGivesPermittedPlayerEffectsOnLoginAndTeleport() throws Exception {
    // Expected ticks are the config's seconds times 20 (7 s gives 140). Each pair appears twice
    // because Steve logs in and then teleports, and the stub matches permission names ignoring
    // case.
    String fx = "Steve gets CONFUSION for 140 ticks, amplifier 1\nSteve gets BLINDNESS for 60 ticks, amplifier 1\n";
    String out = run("login Steve teleporteffect.effect.JOIN TeleportEffect.effect.Teleport\nlogin Alex\nteleport Steve\nteleport Alex");
    assertTrue(out.startsWith("[TeleportEffect] Plugin Version 1.0") && out.endsWith("Plugin disabled!\n"), out);
    assertTrue(out.contains(fx + fx) && !out.contains("Alex gets"), out);
  }

  @Test
  void enableWritesConfigWhoseEditsStayAndTakeEffect() throws Exception {
    run("");
    Path cfg = dir.resolve("TeleportEffect/config.yml");
    String text = Files.readString(cfg);
    // split yields one piece more than there are matches, so this counts 12 Type, Duration or
    // Amplifier entries with word values.
    assertEquals(12, text.split("(Type|Duration|Amplifier): \\w+").length - 1, text);
    // NONE is no effect type, so building that effect throws and the stub manager prints the
    // failure right after SPEED (2 s = 40 ticks) is applied.
    String edited = text.replaceFirst("CONFUSION, Duration: 7, Amplifier: 1", "SPEED, Duration: 2, Amplifier: 3").replaceFirst("BLINDNESS", "NONE");
    Files.writeString(cfg, edited);
    String out = run("login Steve TeleportEffect.effect.Teleport\nteleport Steve");
    // The edited file must come through a second enable unchanged.
    assertEquals(edited, Files.readString(cfg));
    assertTrue(out.contains("SPEED for 40 ticks, amplifier 3\nCould not pass event PlayerTeleportEvent to TeleportEffect"), out);
  }

  @Test
  void metricsPostsStatsUnlessOptedOut() throws Exception {
    BlockingQueue<String> posts = new LinkedBlockingQueue<>();
    HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    http.createContext("/", x -> {
      posts.add(new String(x.getRequestBody().readAllBytes()));
      x.sendResponseHeaders(200, -1);
    });
    http.start();
    Path cfg = Files.createDirectories(dir.resolve("PluginMetrics")).resolve("config.yml");
    // Only url is set, so guid and opt-out come from the constructor's defaults; port 0 let the
    // system pick a free port.
    Files.writeString(cfg, "url: http://127.0.0.1:" + http.getAddress().getPort());
    run("");
    // The timer's first run has no delay; players=0 because no one logs in.
    assertTrue(posts.poll(9, TimeUnit.SECONDS).matches("guid=[-\\w]+&plugin=TeleportEffect&version=1.0&players=0"));
    Files.writeString(cfg, "opt-out: true");
    TeleportEffect plugin = new TeleportEffect();
    // A null server and description do no harm here because start returns before post would use
    // them.
    plugin.init(null, null, dir.resolve("TeleportEffect").toFile());
    assertFalse(new Metrics(plugin).start());
  }

  @Test
  void unwritableStatsSettingsStillEnable() throws Exception {
    // A plain file where the PluginMetrics folder belongs makes the stats config impossible to
    // save, yet enabling must go on.
    Files.createFile(dir.resolve("PluginMetrics"));
    String out = run("login Steve TeleportEffect.effect.join");
    assertTrue(out.contains("Error Submitting stats!\n[TeleportEffect] Plugin Version") && out.contains("Steve gets"), out);
  }
}
