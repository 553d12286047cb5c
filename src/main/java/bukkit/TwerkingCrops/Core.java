/*
 * Runs the plugin's lifecycle and holds the crop state shared through the static instance returned
 * by getInstace(). On enable it reads the server's package name to choose a version-specific
 * action bar and event listener, then loads crop counts and locations from the config and seed
 * file, and stem-to-block pairs from a JSON file in the Data folder. After that it registers
 * listeners, commands and permissions and starts repeating tasks. On disable it writes the counts,
 * locations and stem pairs back. setupNMS must run before the listener is registered, because it
 * assigns playerEvents, and the Ints.* counts must be read before InitLocations, whose loops they
 * bound.
 */
package bukkit.TwerkingCrops;

import bukkit.TwerkingCrops.Commands.BookFunctie;
import bukkit.TwerkingCrops.Commands.SetFunctie;
import bukkit.TwerkingCrops.Enchantments.CustomEnchantment;
import bukkit.TwerkingCrops.Enchantments.MainEnchants;
import bukkit.TwerkingCrops.Functions.CropTimer;
import bukkit.TwerkingCrops.Functions.PlayerEvents;
import bukkit.TwerkingCrops.Functions.PlayerEvents_1_13;
import bukkit.TwerkingCrops.Functions.PlayerEvents_1_8;
import bukkit.TwerkingCrops.Functions.PlayerEvents_1_9_ABOVE;
import bukkit.TwerkingCrops.NMS.Utils.ActionBar;
import bukkit.TwerkingCrops.NMS.Utils.ActionBar_1_11_B;
import bukkit.TwerkingCrops.NMS.Utils.ActionBar_1_12_A;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class Core extends JavaPlugin {

    /**
     * Assigned in onEnable only after the version check passes, so it stays null when the server
     * version is unknown.
     */
    private static Core instance = null;
    /**
     * The fourth dot-separated part of the server class's package name. For example,
     * "org.bukkit.craftbukkit.v1_12_R1" gives "v1_12_R1".
     */
    public String version;
    public ConfigManager cfgm;
    /**
     * Set to true only for v1_13_R1 and v1_13_R2. runTimer returns before scheduling any
     * CustomTime tasks when it is true.
     */
    public boolean V13 = false;

    private ActionBar actionBar;
    private PlayerEvents playerEvents;

    public Permission playerPermission = new Permission("Twerk.use");
    public Permission staffPermission = new Permission("Twerk.staff");


    /**
     * Filled by CheckFuncties whatever each config value is. cc joins these names with slashes for
     * %Functions%.
     */
    public List<String> Functions = new ArrayList<String>();
    public Map<String, CustomEnchantment> Enchants = new HashMap<String, CustomEnchantment>();

    /**
     * Per-crop counts stored under Ints.* in the config. InitLocations reads exactly this many
     * indexed entries per crop from the seed file.
     */
    public int CarrotValue = 0;
    public int PotatoValue = 0;
    public int WheatValue = 0;
    public int BeetrootValue = 0;

    /**
     * A list index is also the crop's key in the seed file, as in "CARROT.<index>.x".
     */
    public List<Location> CarrotLocation = new ArrayList<Location>();
    public List<Location> PotatoLocation = new ArrayList<Location>();
    public List<Location> WheatLocation = new ArrayList<Location>();
    public List<Location> BeetrootLocation = new ArrayList<Location>();

    /**
     * Per-player counts that the TwerkPerSecond task reads and then removes each second, so a
     * value covers at most the time since the last run.
     */
    public HashMap<UUID, Integer> TwerkData = new HashMap<UUID, Integer>();

    /**
     * Each stem location maps to a map of block location to material. BlockToStem holds the
     * reverse lookup, and LoadStemsFromConfig fills both from the same entries.
     */
    public HashMap<Location, HashMap<Location, Material>> StemToBlock = new HashMap<Location, HashMap<Location, Material>>();
    public HashMap<Location, Location> BlockToStem = new HashMap<Location, Location>();

    /**
     * Version8 receives the same materials on every version. Version9 receives only the beetroot
     * block, and only for the versions listed in initLists.
     */
    public ArrayList<Material> Version8 = new ArrayList<Material>();
    public ArrayList<Material> Version9 = new ArrayList<Material>();

    /**
     * Returns null until onEnable passes the version check.
     */
    public static Core getInstace() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Must come before registerEvents, which casts the playerEvents chosen here. On failure,
        // instance and cfgm stay unset, so onDisable returns early.
        if (setupNMS()) {
            getLogger().info("Succesfully enabled correct NMS Classes");
        } else {
            getLogger().severe("Failed to find the NMS class corresponding to your version!");
            getLogger().severe("Please report this error to the Plugin Creator with Your server Version");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        instance = this;
        getServer().getPluginManager().registerEvents(new CropTimer(), this);
        getServer().getPluginManager().registerEvents((Listener) playerEvents, this);
        // The bundled defaults are merged into the loaded config, and the default file is written
        // if none exists.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        cfgm = new ConfigManager();
        // The seed file is prepared and reloaded here, before InitLocations reads crop entries
        // from it.
        cfgm.seeds();
        cfgm.saveSeeds();
        cfgm.reloadSeeds();
        // The counts must be set before InitLocations, since its loops run from 0 up to each
        // count.
        CarrotValue = getInstace().getConfig().getInt("Ints.CARROT");
        PotatoValue = getInstace().getConfig().getInt("Ints.POTATO");
        WheatValue = getInstace().getConfig().getInt("Ints.SEEDS");
        BeetrootValue = getInstace().getConfig().getInt("Ints.BEETROOT");
        InitLocations();
        LoadStemsFromConfig();
        CheckFuncties();
        runTimer();
        Commands();
        PluginManager pmp = getServer().getPluginManager();
        pmp.addPermission(playerPermission);
        pmp.addPermission(staffPermission);

        // On a server whose version string contains "1.13", MainEnchants.Enable is skipped.
        // CheckFuncties likewise leaves out the CropGrower enchant.
        if(Bukkit.getServer().getVersion().contains("1.13")){
            getServer().getConsoleSender().sendMessage(ChatColor.RED + "[Twerking-Crops] CustomEnchants are Temp disabled for 1.13 versions!" );
            return;
        }
        else{
            MainEnchants.Enable();
        }
    }

    @Override
    public void onDisable() {
        // A start stopped by an unknown version loaded nothing, so it saves nothing.
        if (cfgm == null) {
            return;
        }
        // SaveCropsToConfig only sets the Ints.* counts on the in-memory config. The saveConfig
        // call that follows is what writes them to disk.
        SaveCropsToConfig();
        SaveStemsToConfig();
        saveConfig();
        // This mirrors the check in onEnable, so Disable runs only where Enable could have run.
        if(Bukkit.getServer().getVersion().contains("1.13")){
            return;
        }
        MainEnchants.Disable();
    }

    /**
     * Flattens StemToBlock into indexed keys such as "0-LocStem-X" and "0-Material", plus "Amount"
     * for the number of stems. For example, two stems give indices 0 and 1 and Amount 2. With no
     * stems, the map is empty, the file is overwritten with {}, and loading later reads a count of
     * 0.
     */
    private void SaveStemsToConfig(){
        int i = 0;
        Map data = new HashMap();
        if (StemToBlock.size() >= 1) {
            for (Map.Entry<Location, HashMap<Location, Material>> entry : StemToBlock.entrySet()) {
                Location locStem = entry.getKey();
                HashMap<Location, Material> BlockMap = entry.getValue();
                Location locBlock = null;
                Material mat = null;

                // Only the entry seen last in each inner map is kept, so one block per stem is
                // written.
                for(Map.Entry<Location, Material> BlockEntry : BlockMap.entrySet()){
                    locBlock = BlockEntry.getKey();
                    mat = BlockEntry.getValue();
                }

                data.put(i + "-LocBlock-X", locBlock.getX());
                data.put(i + "-LocBlock-Y", locBlock.getY());
                data.put(i + "-LocBlock-Z", locBlock.getZ());
                data.put(i + "-LocBlock-W", locBlock.getWorld().getName());
                data.put(i + "-LocStem-X", locStem.getX());
                data.put(i + "-LocStem-Y", locStem.getY());
                data.put(i + "-LocStem-Z", locStem.getZ());
                data.put(i + "-LocStem-W", locStem.getWorld().getName());
                data.put(i + "-Material", mat.toString());
                // Overwritten on every pass, so it ends equal to the number of stems written.
                data.put("Amount", i + 1);
                i = i + 1;
                System.out.println("p");
            }
        }
        JSONObject JsonObj = new JSONObject(data);
        createJSONFromMap(JsonObj, "Data.dat");
    }

    /**
     * Reads Data/Data.dat back into StemToBlock and BlockToStem. If the file is missing, obj stays
     * null, JsonObj.get throws NullPointerException, and count falls back to 0.
     */
    private void LoadStemsFromConfig(){

        JSONParser parser = new JSONParser();

        try {
            Object obj = null;
            try (FileReader reader = new FileReader(getInstace().getDataFolder() + "/Data/Data.dat")) {
                obj = parser.parse(reader);
            } catch (FileNotFoundException ignored) {
            }
            JSONObject JsonObj = (JSONObject) obj;
            long count;
            String LocStemW;
            double LocStemX, LocStemY, LocStemZ, LocBlockX, LocBlockY, LocBlockZ;
            String LocBlockW, BlockMat;
            try {
                // json-simple parses whole numbers as Long and decimals as Double. Amount was
                // written as an int, so it comes back as a Long. A missing Amount unboxes null,
                // which throws the caught NullPointerException.
                count = (long) JsonObj.get("Amount");
            } catch (NullPointerException e) {
                count = 0;
            }
            for (int i = 0; i < count; i++) {
                LocStemW = (String) JsonObj.get(i + "-LocStem-W");
                // Coordinates were written from getX/getY/getZ as doubles, so they parse back as
                // Double and can be cast this way.
                LocStemX = (double) JsonObj.get(i + "-LocStem-X");
                LocStemY = (double) JsonObj.get(i + "-LocStem-Y");
                LocStemZ = (double) JsonObj.get(i + "-LocStem-Z");
                LocBlockW = (String) JsonObj.get(i + "-LocBlock-W");
                LocBlockX = (double) JsonObj.get(i + "-LocBlock-X");
                LocBlockY = (double) JsonObj.get(i + "-LocBlock-Y");
                LocBlockZ = (double) JsonObj.get(i + "-LocBlock-Z");
                BlockMat = (String) JsonObj.get(i + "-Material");

                // Bukkit.getWorld returns null when no loaded world has that name, so the Location
                // can end up with no world.
                Location LocBlock = new Location(Bukkit.getWorld(LocBlockW), LocBlockX, LocBlockY, LocBlockZ);
                Location LocStem = new Location(Bukkit.getWorld(LocStemW), LocStemX, LocStemY, LocStemZ);
                HashMap<Location, Material> blockMap = new HashMap<Location, Material>();
                blockMap.put(LocBlock, Material.getMaterial(BlockMat));
                // Both maps get the same pair, so a lookup works from either the block or the
                // stem.
                BlockToStem.put(LocBlock, LocStem);
                StemToBlock.put(LocStem, blockMap);
            }
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Registers five optional function names through addFunction, which only logs their state, and
     * then adds "Twerking" unconditionally. If Custom.CustomEnchants is "TRUE", Custom.Randomizer
     * is also forced to "TRUE" and the config is saved.
     */
    public void CheckFuncties() {
        addFunction("CustomTime", "Custom.CustomTime", "FALSE");
        addFunction("Particles", "Custom.Particles", "FALSE");
        addFunction("Randomizer", "Custom.Randomizer", "FALSE");
        addFunction("CustomEnchants", "Custom.CustomEnchants", "FALSE");
        addFunction("TwerkPerSecond", "Custom.TwerkPerSecond", "FALSE");
        Functions.add("Twerking");
        if(!Bukkit.getServer().getVersion().contains("1.13")){
            getInstace().Enchants.put("CropGrower", MainEnchants.ench);
        }
        if(getConfig().getString("Custom.CustomEnchants").equals("TRUE")){
            // UpdateConfig takes the value first and the key suffix second, so this writes
            // Custom.Randomizer = "TRUE".
            UpdateConfig("set", "TRUE", "Randomizer");
        }
    }

    /**
     * getCommand returns only commands declared in the plugin's descriptor, and both names are
     * expected there.
     */
    public void Commands() {
        getCommand("set").setExecutor(new SetFunctie());
        getCommand("book").setExecutor(new BookFunctie());

    }

    public void runTimer() {

        // Runs every 20 ticks, which is one second at the normal tick rate. Players with a count
        // of 2 or more get an action bar with %ShiftingRate% replaced by that count. For example,
        // a count of 3 shows "3", while a count of 1 shows nothing. Either way the entry is
        // removed, so the next second starts from zero.
        if (getConfig().getString("Custom.TwerkPerSecond").equals("TRUE")) {
            new BukkitRunnable() {

                @Override
                public void run() {
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        if (TwerkData.get(p.getUniqueId()) != null) {
                            int twerkData = TwerkData.get(p.getUniqueId());
                            String TwerkAmount = Integer.toString(twerkData);
                            if (twerkData >= 2) {
                                String message = getInstace().getConfig().getString("Messages.TwerkingPerSecond.Shifting").replace("%ShiftingRate%", TwerkAmount);
                                getInstace().actionBar.sendActionBar(p, cc(message));
                            }
                            TwerkData.remove(p.getUniqueId());
                        }
                    }
                }

            }.runTaskTimer(JavaPlugin.getPlugin(Core.class), 0, 20L);
        }

        // On 1.13 no CustomTime task is scheduled, so stored crops are not grown on a timer there.
        if(V13){
        	return;
	    }

        // Each crop type with a CustomTime entry gets its own task with no delay and a period of
        // Time * 20 ticks. For example, CustomTime.CARROT: 30 gives 600 ticks, or 30 seconds. Each
        // run calls ReflectionUtil.boneMeal on every stored location of that type.
        if (getConfig().getString("Custom.CustomTime").equals("TRUE")) {

            if (getConfig().getString("CustomTime.CARROT") != null) {
                int Time = getConfig().getInt("CustomTime.CARROT");
                new BukkitRunnable() {

                    @Override
                    public void run() {

                        // The list is read fresh on each run, so locations added after scheduling
                        // are included.
                        for (int i = 0; i < CarrotLocation.size(); i++) {
                            Location Loc = CarrotLocation.get(i);
                            ReflectionUtil.boneMeal(Loc);

                        }
                    }
                }.runTaskTimer(JavaPlugin.getPlugin(Core.class), 0, Time * 20);
            }
            if (getConfig().getString("CustomTime.POTATO") != null) {
                int Time = getConfig().getInt("CustomTime.POTATO");
                new BukkitRunnable() {

                    @Override
                    public void run() {

                        for (int i = 0; i < PotatoLocation.size(); i++) {
                            Location Loc = PotatoLocation.get(i);
                            ReflectionUtil.boneMeal(Loc);

                        }
                    }
                }.runTaskTimer(JavaPlugin.getPlugin(Core.class), 0, Time * 20);
            }
            if (getConfig().getString("CustomTime.SEEDS") != null) {
                int Time = getConfig().getInt("CustomTime.SEEDS");
                new BukkitRunnable() {

                    @Override
                    public void run() {

                        for (int i = 0; i < WheatLocation.size(); i++) {
                            Location Loc = WheatLocation.get(i);
                            ReflectionUtil.boneMeal(Loc);

                        }
                    }
                }.runTaskTimer(JavaPlugin.getPlugin(Core.class), 0, Time * 20);
            }
            if (getConfig().getString("CustomTime.BEETROOT") != null) {
                int Time = getConfig().getInt("CustomTime.BEETROOT");
                new BukkitRunnable() {

                    @Override
                    public void run() {

                        for (int i = 0; i < BeetrootLocation.size(); i++) {
                            Location Loc = BeetrootLocation.get(i);
                            ReflectionUtil.boneMeal(Loc);

                        }
                    }
                }.runTaskTimer(JavaPlugin.getPlugin(Core.class), 0, Time * 20);
            }
        }
    }

    /**
     * Acts only when Func equals "set", ignoring case; any other value does nothing. params[0] is
     * the value, upper-cased, and params[1] is the key under Custom. For example, ("set", "true",
     * "Particles") stores Custom.Particles = "TRUE" and saves the config.
     */
    public void UpdateConfig(String Func, String... params) {

        if (Func.equalsIgnoreCase("Set")) {
            getInstace().getConfig().set("Custom." + params[1], params[0].toUpperCase());
            getInstace().saveConfig();
        }
    }

    /**
     * Fills placeholders from the static fields of SetFunctie and BookFunctie and from the joined
     * function and enchant names, then turns &-codes into colours. Every replacement must be
     * non-null, because String.replace throws NullPointerException on a null replacement even when
     * the placeholder is absent.
     */
    public String cc(String msg) {
        String Functions = "";
        String Enchantments = "";
        // Builds "A/B/C/" from the registered names. removeLastSlash() then strips the final slash,
        // leaving "A/B/C".
        for (int i = 0; i < Core.getInstace().Functions.size(); i = i + 1) {
            Functions = Functions + Core.getInstace().Functions.get(i) + "/";
        }

        // HashMap key order is unspecified, so the order of the enchant names can differ between
        // runs.
        for (String key : Core.getInstace().Enchants.keySet()) {
            Enchantments = Enchantments + key + "/";
        }
        return ChatColor
                .translateAlternateColorCodes(
                        '&',
                        msg.replace("%Func%", SetFunctie.Func)
                                .replace("%Bool%", SetFunctie.Bool)
                                .replace("%Enchant%", BookFunctie.Enchant)
                                .replace("%Level%", BookFunctie.Level)
                                .replace("%Functions%", removeLastSlash(Functions)).replace("%Enchantments%", removeLastSlash(Enchantments))
                                .replace("%Reason%", SetFunctie.Reason));

    }

    /**
     * Strips at most one trailing slash. Null and empty strings are returned unchanged.
     */
    private String removeLastSlash(String str) {
        if (str != null && str.length() > 0 && str.charAt(str.length() - 1) == '/') {
            str = str.substring(0, str.length() - 1);
        }
        return str;

    }

    /**
     * Always adds the name. It logs "disabled" only when the config value equals State exactly, so
     * any other value, such as "false" or "YES", logs "enabled".
     */
    private void addFunction(String Name, String ConfigLocation, String State) {
        Functions.add(Name);
        if (getConfig().getString(ConfigLocation).equals(State) == true) {
            System.out.println("[Twerking-Crops] " + Name + " succesfully disabled / failed to load!");
        } else {
            System.out.println("[Twerking-Crops] " + Name + " succesfully enabled!");
        }
    }

    /**
     * Returns false if the package name has fewer than four parts or the version is not listed.
     * 1.8 versions get PlayerEvents_1_8. v1_9_R2 through v1_12_R1 get PlayerEvents_1_9_ABOVE. 1.13
     * gets PlayerEvents_1_13 and sets V13. ActionBar_1_12_A is used from 1.12 upward. initLists
     * runs even for versions that end up rejected.
     */
    private boolean setupNMS() {
        try {
            version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        } catch (ArrayIndexOutOfBoundsException whatVersionAreYouUsingException) {

            return false;
        }
        getLogger().info("Your server is running version " + version);
        // This is only a log message; the outcome of the check does not change what is chosen
        // below.
        if (!version.equals("v1_9_R2") && !version.equals("v1_10_R1") && !version.equals("v1_11_R1") && !version.equals("v1_12_R1")) {
            getLogger().info("CustomEnchantments function is not supported on your current server version.");
        }
        initLists(version);
        boolean NMS = true;
        if (version.equals("v1_8_R1")) {
            actionBar = new ActionBar_1_11_B();
            playerEvents = new PlayerEvents_1_8();
        } else if (version.equals("v1_8_R2")) {
            actionBar = new ActionBar_1_11_B();
            playerEvents = new PlayerEvents_1_8();
        } else if (version.equals("v1_8_R3")) {
            actionBar = new ActionBar_1_11_B();
            playerEvents = new PlayerEvents_1_8();
        } else if (version.equals("v1_9_R2")) {
            actionBar = new ActionBar_1_11_B();
            playerEvents = new PlayerEvents_1_9_ABOVE();
        } else if (version.equals("v1_10_R1")) {
            actionBar = new ActionBar_1_11_B();
            playerEvents = new PlayerEvents_1_9_ABOVE();
        } else if (version.equals("v1_11_R1")) {
            actionBar = new ActionBar_1_11_B();
            playerEvents = new PlayerEvents_1_9_ABOVE();
        } else if (version.equals("v1_12_R1")) {
            actionBar = new ActionBar_1_12_A();
            playerEvents = new PlayerEvents_1_9_ABOVE();
        } else if (version.equals("v1_13_R1")) {
            V13 = true;
            actionBar = new ActionBar_1_12_A();
            playerEvents = new PlayerEvents_1_13();
        } else if (version.equals("v1_13_R2")) {
            V13 = true;
            actionBar = new ActionBar_1_12_A();
            playerEvents = new PlayerEvents_1_13();
        } else {
            NMS = false;
        }

        return NMS;
    }

    /**
     * Sets the counts on the main config, which onDisable saves afterwards. Each location goes to
     * the seed file under "<CROP>.<index>.x/y/z/w", with coordinates cast to int and saveSeeds
     * called after each one. Entries whose index is at or above the current list size keep their
     * old values, but InitLocations reads only as many entries as the count.
     */
    private void SaveCropsToConfig(){

        getInstace().getConfig().set("Ints.CARROT", CarrotValue);
        getInstace().getConfig().set("Ints.POTATO", PotatoValue);
        getInstace().getConfig().set("Ints.SEEDS", WheatValue);
        getInstace().getConfig().set("Ints.BEETROOT", BeetrootValue);

        for (int x = 0; x < CarrotLocation.size(); x = x + 1) {
            getInstace().cfgm.getSeeds().set("CARROT." + x + ".x", (int) CarrotLocation.get(x).getX());
            getInstace().cfgm.getSeeds().set("CARROT." + x + ".y", (int) CarrotLocation.get(x).getY());
            getInstace().cfgm.getSeeds().set("CARROT." + x + ".z", (int) CarrotLocation.get(x).getZ());
            getInstace().cfgm.getSeeds().set("CARROT." + x + ".w", CarrotLocation.get(x).getWorld().getName());
            cfgm.saveSeeds();
        }
        for (int x = 0; x < PotatoLocation.size(); x = x + 1) {
            getInstace().cfgm.getSeeds().set("POTATO." + x + ".x", (int) PotatoLocation.get(x).getX());
            getInstace().cfgm.getSeeds().set("POTATO." + x + ".y", (int) PotatoLocation.get(x).getY());
            getInstace().cfgm.getSeeds().set("POTATO." + x + ".z", (int) PotatoLocation.get(x).getZ());
            getInstace().cfgm.getSeeds().set("POTATO." + x + ".w", PotatoLocation.get(x).getWorld().getName());
            cfgm.saveSeeds();

        }
        for (int x = 0; x < WheatLocation.size(); x = x + 1) {
            getInstace().cfgm.getSeeds().set("SEEDS." + x + ".x", (int) WheatLocation.get(x).getX());
            getInstace().cfgm.getSeeds().set("SEEDS." + x + ".y", (int) WheatLocation.get(x).getY());
            getInstace().cfgm.getSeeds().set("SEEDS." + x + ".z", (int) WheatLocation.get(x).getZ());
            getInstace().cfgm.getSeeds().set("SEEDS." + x + ".w", WheatLocation.get(x).getWorld().getName());
            cfgm.saveSeeds();

        }
        for (int x = 0; x < BeetrootLocation.size(); x = x + 1) {
            getInstace().cfgm.getSeeds().set("BEETROOT." + x + ".x", (int) BeetrootLocation.get(x).getX());
            getInstace().cfgm.getSeeds().set("BEETROOT." + x + ".y", (int) BeetrootLocation.get(x).getY());
            getInstace().cfgm.getSeeds().set("BEETROOT." + x + ".z", (int) BeetrootLocation.get(x).getZ());
            getInstace().cfgm.getSeeds().set("BEETROOT." + x + ".w", BeetrootLocation.get(x).getWorld().getName());
            cfgm.saveSeeds();

        }
    }

    /**
     * The lists are cleared first, so calling this again rebuilds them rather than appending
     * duplicates. A missing x, y or z reads as 0 through getInt.
     */
    private void InitLocations() {
        CarrotLocation.clear();
        PotatoLocation.clear();
        WheatLocation.clear();
        BeetrootLocation.clear();
        Location Loc = null;
        for (int i = 0; i < CarrotValue; i = i + 1) {
            // A crop saved without its world (".w") is placed in the world named "world".
            World locw = Bukkit.getWorld(cfgm.getSeeds().getString("CARROT." + i + ".w", "world"));
            int locx = cfgm.getSeeds().getInt("CARROT." + i + ".x");
            int locy = cfgm.getSeeds().getInt("CARROT." + i + ".y");
            int locz = cfgm.getSeeds().getInt("CARROT." + i + ".z");
            Loc = new Location(locw, locx, locy, locz);
            CarrotLocation.add(Loc);
        }
        for (int i = 0; i < PotatoValue; i = i + 1) {
            World locw = Bukkit.getWorld(cfgm.getSeeds().getString("POTATO." + i + ".w", "world"));
            int locx = cfgm.getSeeds().getInt("POTATO." + i + ".x");
            int locy = cfgm.getSeeds().getInt("POTATO." + i + ".y");
            int locz = cfgm.getSeeds().getInt("POTATO." + i + ".z");
            Loc = new Location(locw, locx, locy, locz);
            PotatoLocation.add(Loc);
        }
        for (int i = 0; i < WheatValue; i = i + 1) {
            World locw = Bukkit.getWorld(cfgm.getSeeds().getString("SEEDS." + i + ".w", "world"));
            int locx = cfgm.getSeeds().getInt("SEEDS." + i + ".x");
            int locy = cfgm.getSeeds().getInt("SEEDS." + i + ".y");
            int locz = cfgm.getSeeds().getInt("SEEDS." + i + ".z");
            Loc = new Location(locw, locx, locy, locz);
            WheatLocation.add(Loc);
        }
        for (int i = 0; i < BeetrootValue; i = i + 1) {
            World locw = Bukkit.getWorld(cfgm.getSeeds().getString("BEETROOT." + i + ".w", "world"));
            int locx = cfgm.getSeeds().getInt("BEETROOT." + i + ".x");
            int locy = cfgm.getSeeds().getInt("BEETROOT." + i + ".y");
            int locz = cfgm.getSeeds().getInt("BEETROOT." + i + ".z");
            Loc = new Location(locw, locx, locy, locz);
            BeetrootLocation.add(Loc);
        }

    }

    /**
     * On 1.8 versions, Version9 stays empty because none of the branches match.
     */
    private void initLists(String version){
        Version8.add(Material.SAPLING);
        Version8.add(Material.SEEDS);
        Version8.add(Material.POTATO);
        Version8.add(Material.CARROT);
        Version8.add(Material.MELON_STEM);
        Version8.add(Material.PUMPKIN_STEM);
        Version8.add(Material.CROPS);
        Version8.add(Material.LONG_GRASS);
        if (version.equals("v1_9_R2")) {
            Version9.add(Material.BEETROOT_BLOCK);
        } else if (version.equals("v1_10_R1")) {
            Version9.add(Material.BEETROOT_BLOCK);
        } else if (version.equals("v1_11_R1")) {
            Version9.add(Material.BEETROOT_BLOCK);
        } else if (version.equals("v1_12_R1")) {
            Version9.add(Material.BEETROOT_BLOCK);
        } else if (version.equals("v1_13_R1")){
            Version9.add(Material.BEETROOT_BLOCK);
        } else if (version.equals("v1_13_R2")){
            Version9.add(Material.BEETROOT_BLOCK);
        }
    }

    /**
     * Does nothing if the file already exists. Otherwise it creates any missing parent folders and
     * then an empty file.
     */
    private static void createFile(String fullPath) throws IOException {
        final File file = new File(fullPath);

        if (file.exists())
            return;

        file.getParentFile().mkdirs();

        file.createNewFile();
    }

    /**
     * Makes sure the file exists, then overwrites it with the JSON text, since FileWriter
     * truncates existing content. I/O errors are printed and not rethrown, so callers cannot tell
     * whether the write succeeded.
     */
    private void createJSONFromMap(JSONObject JsonObj, String FileName){
        try {
            createFile(getInstace().getDataFolder() + "/Data/" + FileName);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try (FileWriter file = new FileWriter(getInstace().getDataFolder() + "/Data/" + FileName)) {
            file.write(JsonObj.toJSONString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
