/*
 * Handles an entity's explosion with a breadth-first search for matching blocks within Manhattan
 * distance 4 of it. At each block found it places a new class_1541 with a shortened random fuse
 * and clears the block, then issues one power-4 explosion. Two per-tick sets hold state across
 * calls: the UUIDs of entities already handled and the packed positions already scanned. onTickEnd
 * empties both.
 */
package com.mitanex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public class TntBfsOptimizer {

    public static final float VANILLA_POWER = 4.0f;

    /**
     * ceil(4.0) = 4, used as the maximum Manhattan distance from the centre.
     */
    private static final int BFS_RADIUS = (int) Math.ceil(VANILLA_POWER);
    private static final Set<UUID> consumedThisTick =
            Collections.synchronizedSet(new HashSet<>());
    /**
     * Shared by every search in one tick, so overlapping explosions skip blocks another search
     * already scanned.
     */
    private static final Set<Long> scannedBlocksThisTick =
            Collections.synchronizedSet(new HashSet<>());

    /**
     * Returns false without acting if this entity was handled earlier this tick; marking happens
     * first, so any later call for it in the same tick is refused.
     */
    public static boolean handleExplosion(class_1541 tnt, class_1937 level) {
        if (isMarkedConsumed(tnt)) return false;
        markConsumed(tnt);

        class_2338 center = class_2338.method_49637(
                tnt.method_23317(), tnt.method_23318(), tnt.method_23321());

        // ── BFS ──────────────────────────────────────────────────────────────
        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        queue.add(center);
        visited.add(center);
        List<class_2338> tntBlocksFound = new ArrayList<>();

        while (!queue.isEmpty()) {
            class_2338 pos = queue.poll();

            // A position scanned earlier this tick is neither checked nor expanded; if that is the
            // centre, the search stops at once and only the explosion runs.
            if (!scannedBlocksThisTick.add(pos.method_10063())) continue;

            if (!pos.equals(center)
                    && level.method_8320(pos).method_26204() == class_2246.field_10375) {
                tntBlocksFound.add(pos.method_10062());
            }

            for (class_2350 dir : class_2350.values()) {
                class_2338 next = pos.method_10093(dir);
                if (visited.contains(next)) continue;
                // Offset (2,1,1) gives distance 4 and is queued; (3,1,1) gives 5 and is dropped.
                int dist = Math.abs(next.method_10263() - center.method_10263())
                         + Math.abs(next.method_10264() - center.method_10264())
                         + Math.abs(next.method_10260() - center.method_10260());
                if (dist <= BFS_RADIUS) {
                    visited.add(next);
                    queue.add(next);
                }
            }
        }

        // ── Swap full blocks for primed TNT entities ──────────────────────
        for (class_2338 tntPos : tntBlocksFound) {
            if (level.method_8320(tntPos).method_26204() != class_2246.field_10375) continue;
            class_1541 primedTnt = new class_1541(
                    level,
                    tntPos.method_10263() + 0.5,
                    tntPos.method_10264(),
                    tntPos.method_10260() + 0.5,
                    null);
            int fuse = primedTnt.method_6969();
            // The new fuse lands in [fuse/8, fuse/8 + fuse/4): 80 gives 10 to 29. nextInt rejects
            // a zero bound, so fuse must be at least 4.
            primedTnt.method_6967(ThreadLocalRandom.current().nextInt(fuse / 4) + fuse / 8);
            level.method_8649(primedTnt);
            level.method_8650(tntPos, false);
        }

        // ── Single vanilla explosion at full power ────────────────────────
        level.method_8437(tnt,
                tnt.method_23317(), tnt.method_23318(), tnt.method_23321(),
                VANILLA_POWER,
                class_1937.class_7867.field_40891);
        return true;
    }

    public static void markConsumed(class_1541 tnt) {
        consumedThisTick.add(tnt.method_5667());
    }

    public static boolean isMarkedConsumed(class_1541 tnt) {
        return consumedThisTick.contains(tnt.method_5667());
    }

    public static void onTickEnd() {
        consumedThisTick.clear();
        scannedBlocksThisTick.clear();
    }
}
