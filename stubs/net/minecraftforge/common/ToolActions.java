// Stand-in for Forge's ToolActions.
package net.minecraftforge.common;

public final class ToolActions {
    public static final ToolAction SWORD_DIG = new ToolAction();

    private ToolActions() {}
}
