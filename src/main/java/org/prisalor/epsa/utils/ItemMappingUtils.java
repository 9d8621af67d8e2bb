/*
 * Groups string identifiers as instance fields, so reading them needs an instance.
 */
package org.prisalor.epsa.utils;

public class ItemMappingUtils {
    public final String EPCA_MODID = "epca";
    public final String INFESTED_FLESH = "infested_flesh";
    public final String RESHAPE_FLESH = "reshape_flesh";
    public final String RESHAPE_SHELL = "reshape_shell";
}
