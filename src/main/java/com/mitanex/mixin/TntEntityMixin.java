/*
 * Runs at the start of class_1541's method_6971 and, unless method_8608 reports true, hands the
 * entity to TntBfsOptimizer.handleExplosion.
 */
package com.mitanex.mixin;

import com.mitanex.TntBfsOptimizer;

import net.minecraft.class_1541;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1541.class)
public class TntEntityMixin {

    @Inject(method = "method_6971()V", at = @At("HEAD"), cancellable = true)
    private void mitanex$onExplode(CallbackInfo ci) {
        class_1541 self  = (class_1541) (Object) this;
        class_1937 level = self.method_73183();

        // Only handle server-side explosions
        if (level.method_8608()) return;

        // Cancelling skips the original method body; a false result, for an entity already handled
        // this tick, lets the original run.
        if (TntBfsOptimizer.handleExplosion(self, level)) {
            ci.cancel();
        }
    }
}
