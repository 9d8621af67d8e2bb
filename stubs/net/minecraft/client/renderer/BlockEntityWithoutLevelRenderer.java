// Stand-in for Minecraft 1.20.1's item renderer base; nothing is drawn here.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
