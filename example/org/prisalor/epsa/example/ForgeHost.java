// The example: does Forge's part on the stand-ins in stubs/ (constructs the mod, registers its
// Forge-bus subscriber, posts the registry, tab, tooltip and data events) and plays a short round.
// Run: mvn -q compile exec:java            prints what the mod gives back
//      mvn -q compile exec:java -Dexec.args="data <folder>"   Forge's data run into <folder>
package org.prisalor.epsa.example;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import com.oblivioussp.spartanweaponry.init.ModCreativeTabs;

import org.prisalor.epsa.EpsaMod;
import org.prisalor.epsa.client.geo.AutoGeoItemRenderer;
import org.prisalor.epsa.client.geo.GeoItemRenderManager;
import org.prisalor.epsa.events.ApplyEffectEvents;
import org.prisalor.epsa.registry.RegisterItems;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

/**
 * Drives the mod from a plain main method. load() does the mod's startup once. fillTab and runData
 * each post one mod-bus event and hand back what the listeners produced. main prints those
 * results, then plays a scripted round in a fresh ServerLevel. The tests call load(), fillTab and
 * runData directly, so whatever these return is what those tests check.
 */
public final class ForgeHost {
    /**
     * Set by the first load() call and never cleared, so every later call returns at once. The
     * tests, Arena and main can all call load() in one JVM without registering the items or the
     * ApplyEffectEvents subscriber twice.
     */
    private static boolean loaded;

    private ForgeHost() {}

    /** Constructs the mod, registers its Forge-bus subscriber and posts the registry event, once. */
    public static synchronized void load() {
        if (loaded) return;
        // The flag is set before the work runs, so if the constructor or the post throws, later
        // calls still return early instead of retrying.
        loaded = true;
        // The instance itself is dropped; only its constructor runs. It comes before any mod-bus
        // post so that whatever it subscribes there is in place when RegisterEvent arrives.
        new EpsaMod();
        // Registering the class (not an instance) subscribes its static handlers on the game bus.
        // That is the bus main and EffectsTest post ItemTooltipEvent on, so without this line the
        // tooltips stay empty.
        MinecraftForge.EVENT_BUS.register(ApplyEffectEvents.class);
        postModBus(new RegisterEvent());
    }

    /**
     * Lifecycle events (registry, tab contents, data gathering) go to the mod bus from the loading
     * context. Game events such as tooltips go to MinecraftForge.EVENT_BUS instead.
     */
    private static void postModBus(Event event) {
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
    }

    /** Forge's data run: posts GatherDataEvent for the folder and runs the generator's providers. */
    public static void runData(Path folder) {
        // Loading first makes the items registered before any data provider looks them up.
        load();
        DataGenerator generator = new DataGenerator(folder);
        // The event must be posted before m_123917_ so that providers added by listeners are part
        // of the run. RecipeTest then reads the files under folder/data/epsa/recipes.
        postModBus(new GatherDataEvent(generator, true));
        generator.m_123917_();
    }

    /**
     * Builds the event for one tab key, lets the mod-bus listeners add to it, and returns their
     * entries in order. Each caller passes a new CreativeModeTab, so the key decides the result.
     * In LoadTest, the combat key gives the seven weapons, the ingredients key gives only the
     * handle, and food_and_drinks gives an empty list.
     */
    public static List<Item> fillTab(CreativeModeTab tab, ResourceKey<CreativeModeTab> key) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab, key);
        postModBus(event);
        return event.getEntries();
    }

    public static void main(String[] args) {
        // Data mode needs exactly two arguments with "data" first. For example, "data out" writes
        // into out. A lone "data", or any other arguments, falls through to the printing run
        // below.
        if (args.length == 2 && args[0].equals("data")) {
            runData(Path.of(args[1]));
            System.out.println("Data written to " + args[1]);
            return;
        }
        load();
        System.out.println("Registered: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("Combat tab: " + ids(fillTab(new CreativeModeTab(), CreativeModeTabs.f_256797_)));
        System.out.println("Ingredients tab: " + ids(fillTab(new CreativeModeTab(), CreativeModeTabs.f_256968_)));
        System.out.println("Spartan Weaponry Modded tab: " + ids(fillTab(ModCreativeTabs.MODDED.get(),
                ResourceKey.m_135785_(Registries.f_279569_, ModCreativeTabs.MODDED.getId()))));
        // Only the seven geo weapons are used, because printRenderer dereferences the renderer and
        // GeoItemRenderManager returns null for the handle.
        List<Item> weapons = List.of(RegisterItems.LIVING_DAGGER.get(), RegisterItems.LIVING_LONGSWORD.get(),
                RegisterItems.LIVING_TACHI.get(), RegisterItems.LIVING_HALBERD.get(),
                RegisterItems.LIVING_WARHAMMER.get(), RegisterItems.LIVING_SPEAR.get(),
                RegisterItems.LIVING_HAMMER.get());
        for (Item weapon : weapons) {
            List<Component> tooltip = new ArrayList<>();
            // The listener appends to the list it is given. For the tachi this prints the header
            // key, then the fear 15% · 4s line and the bleeding 20% · 4s line, joined with " | ".
            MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(weapon), tooltip));
            System.out.println(id(weapon) + " tooltip: "
                    + tooltip.stream().map(Component::getString).collect(Collectors.joining(" | ")));
            printRenderer(weapon);
        }
        playRound(weapons);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void printRenderer(Item weapon) {
        AutoGeoItemRenderer<?> renderer = GeoItemRenderManager.getOrCreateRenderer(weapon);
        // The raw GeoModel lets the three resource getters take the item as a plain GeoAnimatable
        // without naming its concrete type.
        GeoModel model = renderer.getGeoModel();
        GeoAnimatable item = (GeoAnimatable) weapon;
        System.out.println("  renderer " + renderer.getClass().getSimpleName() + ": " + model.getModelResource(item)
                + ", " + model.getTextureResource(item) + ", " + model.getAnimationResource(item)
                + ", layers " + renderer.getRenderLayers().size());
    }

    private static void playRound(List<Item> weapons) {
        // The player and all mobs share this one level, so every level.tick() below advances all
        // of them together.
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0, 0, 0);
        level.m_7967_(player);
        for (Item weapon : weapons) {
            // Each weapon gets its own new mob 1.5 along z, so its printed state shows only that
            // weapon's hit.
            LivingEntity mob = mob(level, 0, 1.5);
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(weapon));
            player.m_5706_(mob);
            System.out.println("Hit with " + id(weapon) + ": " + state(mob));
            mob.m_21153_(0);
        }

        // Two mobs at z 2 and z 4 sit on the player's line, so the printout shows which of them
        // the tachi's released use reached during the four ticks that follow.
        LivingEntity first = mob(level, 0, 2);
        LivingEntity second = mob(level, 0, 4);
        use(level, player, RegisterItems.LIVING_TACHI.get(), 4);
        level.tick();
        level.tick();
        level.tick();
        level.tick();
        System.out.println("Tachi dash: player at z " + round(player.m_20189_()) + ", saturation "
                + player.m_36324_().m_38722_() + "; first " + state(first) + "; second " + state(second));
        first.m_21153_(0);
        second.m_21153_(0);

        // This is the same 6-block start as HammerTest.dropWithHammer, which gives a tracked drop
        // of 5.28. By that test's formula the smash bonus is 12 + 2 * 2.28 = 16.56.
        player.m_6034_(0, 6, 0);
        player.m_20256_(Vec3.f_82478_);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(RegisterItems.LIVING_HAMMER.get()));
        while (!player.m_20096_()) level.tick();
        LivingEntity smashed = mob(level, 0, 1);
        // The second mob stands two blocks to the side, matching the bystander in HammerTest's
        // shockwave test, so its motion shows the push.
        LivingEntity beside = mob(level, 2, 1);
        player.m_5706_(smashed);
        System.out.println("Hammer smash after a 6-block drop: " + state(smashed) + "; beside " + state(beside)
                + "; player launched at " + round(player.m_20184_().f_82480_) + " blocks/tick");
        smashed.m_21153_(0);
        beside.m_21153_(0);
        // The smash sends the player up again, so the round waits for a second landing before the
        // ring sweep; otherwise the sweep would start in the air.
        level.tick();
        while (!player.m_20096_()) level.tick();

        LivingEntity swept = mob(level, 0, 3);
        // The two mobs are 3 blocks ahead and 3 behind, so the print shows whether the sweep
        // reached each, and what 12 charged ticks cost in food and saturation.
        LivingEntity behind = mob(level, 0, -3);
        use(level, player, RegisterItems.LIVING_HAMMER.get(), 12);
        System.out.println("Ring sweep: in front " + state(swept) + "; behind " + state(behind) + "; food "
                + player.m_36324_().m_38702_() + ", saturation " + player.m_36324_().m_38722_());

        for (Item weapon : List.of(RegisterItems.LIVING_HALBERD.get(), RegisterItems.LIVING_SPEAR.get())) {
            // Lists every main-hand modifier, including the 2.0 reach that StatsTest checks for
            // these two weapons.
            System.out.println(id(weapon) + " main hand: " + weapon.getAttributeModifiers(EquipmentSlot.MAINHAND,
                    new ItemStack(weapon)).entries().stream()
                    .map(e -> e.getKey().m_22087_() + " " + e.getValue().m_22218_()).toList());
        }
    }

    /** Charges the item's use for the given ticks, then lets go. */
    private static void use(ServerLevel level, ServerPlayer player, Item item, int ticks) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The item is ticked with the whole level, so other entities move during the charge as
        // well.
        for (int i = 0; i < ticks; i++) level.tick();
        player.m_21253_();
    }

    /**
     * Each mob starts at (x, 0, z) with 100 passed to m_21153_.
     */
    private static LivingEntity mob(ServerLevel level, double x, double z) {
        LivingEntity mob = new LivingEntity(level);
        mob.m_6034_(x, 0, z);
        mob.m_21153_(100);
        level.m_7967_(mob);
        return mob;
    }

    private static String state(LivingEntity mob) {
        // Motion and health are rounded to two places; effects print as registry name, amplifier
        // and remaining ticks.
        return "health " + round(mob.m_21223_()) + ", motion (" + round(mob.m_20184_().f_82479_) + ", "
                + round(mob.m_20184_().f_82480_) + ", " + round(mob.m_20184_().f_82481_) + "), effects "
                + mob.m_21220_().stream().map(e -> ForgeRegistries.MOB_EFFECTS.m_7981_(e.m_19544_())
                + " amplifier " + e.m_19564_() + " for " + e.m_19557_() + "t").toList();
    }

    private static String round(double value) {
        // For example, 1.1 prints as "1.10" and 5.28 as "5.28".
        return String.format("%.2f", value);
    }

    private static List<String> ids(List<Item> items) {
        return items.stream().map(ForgeHost::id).toList();
    }

    private static String id(Item item) {
        // String.valueOf turns a missing registry key into the text "null" instead of throwing.
        return String.valueOf(ForgeRegistries.ITEMS.m_7981_(item));
    }
}
