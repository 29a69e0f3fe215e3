/*
 * Builds two lookup tables, once, when the class initializes. Each table turns an enum constant
 * into a fixed small integer label: one covers the constants of GSPacketSimple.GSEnumSimplePacket
 * and the other those of GCPlayerHandler.EnumModelPacket. Each table is an int array as long as
 * its enum's values() and is indexed by a constant's ordinal(), so a label stays tied to the
 * constant's name even if the enum's order changes. Slots start at 0 and are filled one guarded
 * assignment at a time, so 0 reads as "no label". The simple-packet table is filled first; then
 * the model-packet table is created and filled.
 */
package zaldarex.SolarSystem.core.network.packet;

import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerHandler;

/**
 * Holds only static state and nothing here creates an instance. The tables are complete once class
 * initialization finishes, which the JVM runs exactly once even if several threads touch the class
 * at the same moment.
 */
class GSPacketSimple$1 {
    /**
     * Label table for GCPlayerHandler.EnumModelPacket. It is declared without an initializer, so
     * Java's definite-assignment rule lets the static block assign it exactly once, which happens
     * before its first entry is written. Its filled labels run from 1 to 24.
     */
    static final int[] $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket;
    /**
     * Label table for GSPacketSimple.GSEnumSimplePacket, sized from values().length so that every
     * ordinal() of that enum is a valid index and no assignment below can run past the end.
     * Calling values() here also makes that enum initialize before any entry is written. Its
     * filled labels run from 1 to 69.
     */
    static final int[] $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket = new int[GSPacketSimple.GSEnumSimplePacket.values().length];

    static {
        // Each assignment sits in its own try block. Reading a constant that the loaded enum class
        // does not declare throws NoSuchFieldError, and catching it per entry leaves just that
        // slot at 0 while later entries are still filled. Any other error here is not caught and
        // fails initialization of this class.
        try {
            // Worked example: if C_AIR_REMAINING has ordinal 3, slot 3 gets label 1, so reading
            // table[C_AIR_REMAINING.ordinal()] returns 1 no matter how many constants come before
            // it in the enum.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_AIR_REMAINING.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // Labels are handed out in the order of this listing, not in ordinal order. Each value
            // from 1 upward is used once per table, so no two listed constants share a label.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_DIMENSION_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // A lookup is a single array read at the constant's ordinal, so mapping a constant
            // costs the same wherever its entry appears in this listing.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_SPAWN_SPARK_PARTICLES.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_GEAR_SLOT.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_CLOSE_GUI.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_RESET_THIRD_PERSON.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_SPACESTATION_LIST.ordinal()] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_SPACESTATION_DATA.ordinal()] = 8;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_SPACESTATION_CLIENT_ID.ordinal()] = 9;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // The C_ constants take the contiguous labels 1 to 39. A new constant can take the
            // next unused label, 70, without changing any existing label; lookups of existing
            // constants then return the same numbers as before.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_PLANETS_LIST.ordinal()] = 10;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_CONFIGS.ordinal()] = 11;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_ADD_NEW_SCHEMATIC.ordinal()] = 12;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // The final modifier fixes only the array reference; the int slots themselves are not
            // locked. The value 13 set here therefore holds only as long as nothing else in the
            // package writes into the array.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_SCHEMATIC_LIST.ordinal()] = 13;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_PLAY_SOUND_BOSS_DEATH.ordinal()] = 14;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_PLAY_SOUND_EXPLODE.ordinal()] = 15;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_PLAY_SOUND_BOSS_LAUGH.ordinal()] = 16;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_PLAY_SOUND_BOW.ordinal()] = 17;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // If the enum declares more constants than this listing names, their slots are never
            // written and keep 0. A constant the loaded enum lacks also leaves its slot at 0, so a
            // lookup cannot tell those two cases apart.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_OXYGEN_VALIDITY.ordinal()] = 18;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_OPEN_PARACHEST_GUI.ordinal()] = 19;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_WIRE_BOUNDS.ordinal()] = 20;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_OPEN_SPACE_RACE_GUI.ordinal()] = 21;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_SPACE_RACE_DATA.ordinal()] = 22;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_OPEN_JOIN_RACE_GUI.ordinal()] = 23;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_FOOTPRINT_LIST.ordinal()] = 24;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_FOOTPRINTS_REMOVED.ordinal()] = 25;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_STATION_SPIN.ordinal()] = 26;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_STATION_DATA.ordinal()] = 27;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_STATION_BOX.ordinal()] = 28;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // If two constants were given the same label, a lookup would return one number for
            // both and they could no longer be told apart. Any new entry therefore needs a label
            // not used elsewhere in the same table.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_THERMAL_LEVEL.ordinal()] = 29;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_DISPLAY_ROCKET_CONTROLS.ordinal()] = 30;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_GET_CELESTIAL_BODY_LIST.ordinal()] = 31;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_ENERGYUNITS.ordinal()] = 32;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_RESPAWN_PLAYER.ordinal()] = 33;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_ARCLAMP_FACING.ordinal()] = 34;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // Within each table, a label equals its entry's position in this listing. For example,
            // C_UPDATE_STATS is the thirty-fifth block and holds 35.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_STATS.ordinal()] = 35;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_VIEWSCREEN.ordinal()] = 36;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_UPDATE_TELEMETRY.ordinal()] = 37;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_SEND_PLAYERSKIN.ordinal()] = 38;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // C_SEND_OVERWORLD_IMAGE takes 39, the last label of the C_ group. The S_ group
            // continues straight on from 40 rather than restarting, so labels stay unique across
            // both prefixes within this one table.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.C_SEND_OVERWORLD_IMAGE.ordinal()] = 39;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // Worked example: S_RESPAWN_PLAYER gets 40, while C_RESPAWN_PLAYER above got 33. They
            // are separate enum members with separate ordinals, so each keeps its own slot and its
            // own label.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_RESPAWN_PLAYER.ordinal()] = 40;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_TELEPORT_ENTITY.ordinal()] = 41;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_IGNITE_ROCKET.ordinal()] = 42;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_OPEN_SCHEMATIC_PAGE.ordinal()] = 43;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_OPEN_FUEL_GUI.ordinal()] = 44;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_UPDATE_SHIP_YAW.ordinal()] = 45;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_UPDATE_SHIP_PITCH.ordinal()] = 46;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_SET_ENTITY_FIRE.ordinal()] = 47;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_BIND_SPACE_STATION_ID.ordinal()] = 48;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_UNLOCK_NEW_SCHEMATIC.ordinal()] = 49;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_UPDATE_DISABLEABLE_BUTTON.ordinal()] = 50;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_ON_FAILED_CHEST_UNLOCK.ordinal()] = 51;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_RENAME_SPACE_STATION.ordinal()] = 52;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_OPEN_EXTENDED_INVENTORY.ordinal()] = 53;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // S_ON_ADVANCED_GUI_CLICKED_INT and its _STRING neighbour get labels 54 and 55.
            // Distinct constants always have distinct ordinals, so neither assignment can
            // overwrite the other's slot.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_ON_ADVANCED_GUI_CLICKED_INT.ordinal()] = 54;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_ON_ADVANCED_GUI_CLICKED_STRING.ordinal()] = 55;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_UPDATE_SHIP_MOTION_Y.ordinal()] = 56;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_START_NEW_SPACE_RACE.ordinal()] = 57;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_REQUEST_FLAG_DATA.ordinal()] = 58;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_INVITE_RACE_PLAYER.ordinal()] = 59;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_REMOVE_RACE_PLAYER.ordinal()] = 60;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_ADD_RACE_PLAYER.ordinal()] = 61;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // S_COMPLETE_CBODY_HANDSHAKE maps to 62 like any other constant. The table records
            // nothing about an entry beyond its label value, so no grouping by prefix survives a
            // lookup.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_COMPLETE_CBODY_HANDSHAKE.ordinal()] = 62;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_REQUEST_GEAR_DATA.ordinal()] = 63;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_REQUEST_ARCLAMP_FACING.ordinal()] = 64;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_BUILDFLAGS_UPDATE.ordinal()] = 65;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_UPDATE_VIEWSCREEN_REQUEST.ordinal()] = 66;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_REQUEST_OVERWORLD_IMAGE.ordinal()] = 67;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_REQUEST_MAP_IMAGE.ordinal()] = 68;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // S_REQUEST_PLAYERSKIN takes 69, the highest label in this table. A constant that has
            // no block here gets no entry and reads 0, and the next free label is 70.
            $SwitchMap$zaldarex$SolarSystem$core$network$packet$GSPacketSimple$GSEnumSimplePacket[GSPacketSimple.GSEnumSimplePacket.S_REQUEST_PLAYERSKIN.ordinal()] = 69;
        } catch (NoSuchFieldError noSuchFieldError) {}

        // This table is created only after every simple-packet entry is set, and it must come
        // before the assignments that follow. Writing into the still-null field would throw
        // NullPointerException, which the catches do not handle. Calling values() also initializes
        // GCPlayerHandler.EnumModelPacket, and its length makes each of that enum's ordinals a
        // valid index.
        $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket = new int[GCPlayerHandler.EnumModelPacket.values().length];

        try {
            // Worked example: if ADDMASK has ordinal 0 and REMOVEMASK ordinal 1, slots 0 and 1 end
            // up holding 1 and 2. Labels restart at 1 here because this table is separate from the
            // simple-packet one.
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADDMASK.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.REMOVEMASK.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADDGEAR.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.REMOVEGEAR.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // The three left-tank colours take labels 5 to 7 and the three right-tank colours take
            // 8 to 10. Both sides follow the same green, orange, red order.
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADDLEFTGREENTANK.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADDLEFTORANGETANK.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADDLEFTREDTANK.ordinal()] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADDRIGHTGREENTANK.ordinal()] = 8;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADDRIGHTORANGETANK.ordinal()] = 9;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADDRIGHTREDTANK.ordinal()] = 10;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // Removal has one constant per side, with labels 11 and 12, and no colour variants.
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.REMOVE_LEFT_TANK.ordinal()] = 11;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.REMOVE_RIGHT_TANK.ordinal()] = 12;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // ADD_PARACHUTE takes 13, directly after the tank removals at 11 and 12. The labels in
            // this table therefore run from 1 through 24 with no gaps.
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADD_PARACHUTE.ordinal()] = 13;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.REMOVE_PARACHUTE.ordinal()] = 14;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // As with the mask, gear and parachute pairs, each add constant is followed directly
            // by its remove constant, so their labels differ by one: 15 and 16 here.
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADD_FREQUENCY_MODULE.ordinal()] = 15;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.REMOVE_FREQUENCY_MODULE.ordinal()] = 16;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // The thermal armour pieces break that pairing. The four add constants take 17 to 20
            // in helmet, chestplate, leggings, boots order, and the four remove constants repeat
            // that order at 21 to 24.
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADD_THERMAL_HELMET.ordinal()] = 17;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADD_THERMAL_CHESTPLATE.ordinal()] = 18;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADD_THERMAL_LEGGINGS.ordinal()] = 19;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.ADD_THERMAL_BOOTS.ordinal()] = 20;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.REMOVE_THERMAL_HELMET.ordinal()] = 21;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.REMOVE_THERMAL_CHESTPLATE.ordinal()] = 22;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.REMOVE_THERMAL_LEGGINGS.ordinal()] = 23;
        } catch (NoSuchFieldError noSuchFieldError) {}

        try {
            // REMOVE_THERMAL_BOOTS takes 24, the last label in this table. As with every block
            // here, a missing constant leaves its slot at 0 and initialization still completes.
            $SwitchMap$micdoodle8$mods$galacticraft$core$entities$player$GCPlayerHandler$EnumModelPacket[GCPlayerHandler.EnumModelPacket.REMOVE_THERMAL_BOOTS.ordinal()] = 24;
        } catch (NoSuchFieldError noSuchFieldError) {}
    }
}
