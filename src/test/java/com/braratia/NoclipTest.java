/*
 * Drives the noclip command end to end through Host, which turns text lines into commands, ticks
 * and logouts, then checks the player flags, client state and night vision left behind. Only the
 * four players named to Host are operators.
 */
package com.braratia;

import static org.junit.jupiter.api.Assertions.*;

import com.braratia.client.NoclipClientState;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

class NoclipTest {
    /**
     * JUnit gives each test a new Host, but stub registries like PayloadRegistrar.CLIENT are
     * static and persist.
     */
    private final Host host = new Host("Walker", "Spectator", "Repeater", "Ticker");

    @Test
    void toggleSyncsClientAndDisableRestoresAbilities() {
        ServerPlayer walker = host.player("Walker");
        walker.getAbilities().flying = true;
        assertEquals(1, host.run("Walker /noclip"));
        assertTrue(walker.getAbilities().mayfly && NoclipClientState.isEnabled());
        host.run("Walker fly");
        // The tick lets upkeep set flight physics for the disable to clear.
        host.run("tick 1");
        assertEquals(1, host.run("Walker /noclip"));
        assertFalse(walker.getAbilities().mayfly || walker.getAbilities().flying || walker.noPhysics || walker.isNoGravity() || NoclipClientState.isEnabled());
        assertNull(walker.getEffect(MobEffects.NIGHT_VISION));

        ServerPlayer spectator = host.player("Spectator");
        spectator.spectator = spectator.noPhysics = spectator.getAbilities().mayfly = spectator.getAbilities().flying = true;
        host.run("Spectator /noclip");
        host.run("Spectator /noclip");
        assertTrue(spectator.noPhysics && spectator.getAbilities().mayfly && spectator.getAbilities().flying);
    }

    @Test
    void loadingLogsTheModLine() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        new Host();
        System.setErr(err);
        assertTrue(log.toString().contains("BraraTia loaded."));
    }

    @Test
    void onAndOffRefuseRepeatsAndLogoutDropsTheState() {
        ServerPlayer repeater = host.player("Repeater");
        assertEquals(1, host.run("Repeater /noclip on"));
        assertEquals(0, host.run("Repeater /noclip on"));
        assertEquals(1, host.run("Repeater /noclip off"));
        assertFalse(repeater.getAbilities().mayfly);
        assertEquals(0, host.run("Repeater /noclip off"));
        host.run("Repeater /noclip on");
        // Leaving drops the player from Host; the next command builds a new one with the same
        // name-derived UUID, so success shows logout cleared the on state.
        host.run("Repeater leave");
        assertFalse(repeater.getAbilities().mayfly);
        assertEquals(1, host.run("Repeater /noclip on"));
    }

    @Test
    void onlyOperatorsMayUseIt() {
        assertEquals(0, host.run("Sam /noclip on"));
        // The console gets level 4 but has no player, so it still gets 0.
        assertEquals(0, host.run("console /noclip on"));
    }

    @Test
    void tickUpkeepWhileOn() {
        ServerPlayer ticker = host.player("Ticker");
        host.run("Ticker /noclip");
        host.run("Ticker fly");
        ticker.getAbilities().mayfly = false;
        ticker.fallDistance = 5;
        host.run("tick 200");
        assertTrue(ticker.getAbilities().mayfly && ticker.noPhysics && ticker.isNoGravity());
        assertEquals(0, ticker.fallDistance);
        // Host takes one from each effect's duration before posting each tick event, so 381 is
        // what the last tick's upkeep left.
        assertEquals(381, ticker.getEffect(MobEffects.NIGHT_VISION).getDuration());
        host.run("Ticker land");
        // With flying off, one tick of upkeep clears noPhysics and no-gravity though noclip is
        // still on.
        host.run("tick 1");
        assertFalse(ticker.noPhysics || ticker.isNoGravity());
    }
}
