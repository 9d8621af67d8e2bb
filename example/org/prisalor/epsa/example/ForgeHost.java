// The example: does the part of Forge (and the game) that loads the mod, on the stand-ins in stubs/.
package org.prisalor.epsa.example;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.prisalor.epsa.EpsaMod;
import org.prisalor.epsa.events.ApplyEffectEvents;

public final class ForgeHost {
    private static boolean loaded;

    private ForgeHost() {}

    /** Constructs the mod, registers its Forge-bus subscriber and posts the registry event, once. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        new EpsaMod();
        MinecraftForge.EVENT_BUS.register(ApplyEffectEvents.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }
}
