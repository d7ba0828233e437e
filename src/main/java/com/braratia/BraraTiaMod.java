/*
 * Declares the mod entry class, which supplies the shared mod id and logger and logs one line when
 * constructed.
 */
package com.braratia;

import com.mojang.logging.LogUtils;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(BraraTiaMod.MODID)
public final class BraraTiaMod {
    public static final String MODID = "braratia";
    public static final Logger LOGGER = LogUtils.getLogger();

    public BraraTiaMod() {
        LOGGER.info("BraraTia loaded. Maintained by AlexExample and SamSample.");
    }
}
