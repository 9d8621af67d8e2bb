// Stand-in for Forge's Event: an event of net.neoforged:bus, which carries every post here.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {
}
