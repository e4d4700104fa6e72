package ru.prinetec.zona;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.prinetec.zona.config.ZonaConfig;
import ru.prinetec.zona.dimension.DimensionEventHandler;
import ru.prinetec.zona.dimension.ZonaDimensionRegistry;
import ru.prinetec.zona.network.DimensionTransitionPayload;
import ru.prinetec.zona.network.PlayerDeathPayload;
import ru.prinetec.zona.network.ShaderEffectPayload;

/**
 * Основной класс мода Zona, обеспечивающий эффект Зоны с варпами.
 * Основной функционал:
 * - Управление варп-зонами (телепортация)
 * - Обработка смерти в Зоне
 * - Применение эффектов Зоны
 * - Обработка перехода между измерениями
 * - Синхронизация шейдеров с клиентом
 */
public class Zona implements ModInitializer {
	// Идентификатор мода для внутренних ссылок
	public static final String MOD_ID = "zona";

	// Логгер для вывода информации в консоль сервера
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Мапа для хранения всех зарегистрированных варпов
	private static final Map<String, TeleportZone> TELEPORT_ZONES = new HashMap<>();

	// Генератор случайных чисел для телепортации
	private static final Random RANDOM = new Random();

	// Gson с поддержкой pretty printing для читаемого JSON
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	// Файл конфигурации с координатами варпов
	private static final File CONFIG_FILE = new File("config/randomtp.json");

	// Зона респавна по умолчанию
	private static String defaultRespawnZone = null;

	// Идентификатор сетевого канала для связи клиент-сервер
	public static final class_2960 ZONA_EFFECT_PACKET = class_2960.method_60655("zona", "zona_effect");

	public static final class_2960 ZONA_BORDER_PACKET = class_2960.method_60655("zona", "zona_border");

	// Экземпляр конфигурации мода
	private final ZonaConfig zonaConfig = ZonaConfig.getInstance();

	// Список игроков с активным эффектом Зоны
	private final List<UUID> activeZonaEffectPlayers = new ArrayList<>();

	/**
	 * Инициализация мода при запуске.
	 * Регистрирует команды, обработчики событий и каналы связи.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Zona mod");

		// Регистрация команд мода
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
				dispatcher.register(class_2170.method_9247("randomtp")
						// Команда для добавления новой зоны
						.then(class_2170.method_9247("addzone")
								.requires(source -> source.method_9259(2))
								.then(class_2170.method_9244("name", StringArgumentType.string())
										.then(class_2170.method_9244("pos1", class_2262.method_9698())
												.then(class_2170.method_9244("pos2", class_2262.method_9698())
														.executes(context -> addTeleportZone(
																context.getSource(),
																StringArgumentType.getString(context, "name"),
																class_2262.method_48299(context, "pos1"),
																class_2262.method_48299(context, "pos2")
														))
												)
										)
								)
						)
						// Команда для удаления зоны
						.then(class_2170.method_9247("removezone")
								.requires(source -> source.method_9259(2))
								.then(class_2170.method_9244("name", StringArgumentType.string())
										.executes(context -> removeTeleportZone(
												context.getSource(),
												StringArgumentType.getString(context, "name")
										))
								)
						)
						// Команда для просмотра всех зон
						.then(class_2170.method_9247("list")
								.executes(context -> listTeleportZones(context.getSource()))
						)
						// Команда для телепортации в зону
						.then(class_2170.method_9247("teleport")
								.then(class_2170.method_9244("zone", StringArgumentType.string())
										.executes(context -> teleportToRandomPosition(
												context.getSource(),
												StringArgumentType.getString(context, "zone")
										))
								)
						)
						// Команда для установки зоны респавна
						.then(class_2170.method_9247("setrespawnzone")
								.requires(source -> source.method_9259(2))
								.then(class_2170.method_9244("zone", StringArgumentType.string())
										.executes(context -> setDefaultRespawnZone(
												context.getSource(),
												StringArgumentType.getString(context, "zone")
										))
								)
						)
		));

		// Регистрация обработчиков событий сервера
		ServerLifecycleEvents.SERVER_STARTING.register(server -> loadConfig());
		// Zone changes are already saved at once by their commands. This save on stop also writes
		// the respawn zone.
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> saveConfig());
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> teleportPlayerToRandomSurfaceLocation(newPlayer));

		// Регистрация обработчика смерти в Зоне
		PayloadTypeRegistry.playC2S().register(PlayerDeathPayload.ID, PlayerDeathPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(PlayerDeathPayload.ID, (payload, context) -> {
			// The damage and broadcast are queued through the server's executor so they run on the
			// server thread.
			context.server().execute(() -> {
				handlePlayerZonaDeath(context.player());
			});
		});

		// Регистрация каналов связи для эффектов клиента
		PayloadTypeRegistry.playS2C().register(ZonaEffectPayload.ID, ZonaEffectPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(ZonaBorderPayload.ID, ZonaBorderPayload.CODEC);

		// Регистрация команд мода
		registerCommands();

		// Регистрация каналов для смены измерений и шейдеров
		PayloadTypeRegistry.playS2C().register(DimensionTransitionPayload.ID, DimensionTransitionPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(ShaderEffectPayload.ID, ShaderEffectPayload.CODEC);

		// Обработчик тика сервера для проверки условий эффекта Зоны
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Runs every server tick for every online player and scans every safety zone, so the
			// cost grows with players times zones.
			for (class_3222 player : server.method_3760().method_14571()) {
				checkZonaEffectConditions(player);
			}
		});

		// Инициализация обработчиков событий измерений
		DimensionEventHandler.register();
		ZonaDimensionRegistry.register();

		// Загрузка зон безопасности из конфигурации
		loadSafetyZonesFromConfig(null);
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> loadSafetyZonesFromConfig(handler.field_14140));
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> activeZonaEffectPlayers.remove(handler.field_14140.method_5667()));
	}

	/**
	 * Обрабатывает смерть игрока в Зоне.
	 * @param player Игрок, погибший в Зоне
	 */
	private void handlePlayerZonaDeath(class_3222 player) {
		// Only a living player is damaged. A repeated death packet after the player has died does
		// nothing.
		if (player != null && player.method_5805()) {
			LOGGER.info("Player {} died from Zona effect", player.method_5477().getString());
			// Наносим игроку смертельный урон
			player.method_5643(player.method_48923().method_48831(), Float.MAX_VALUE);
			// Оповещаем всех о смерти
			player.method_5682().method_3760().method_43514(
					class_2561.method_43470("Игрок " + player.method_5477().getString() + " умер от воздействия ???"),
					false
			);
		}
	}

	/**
	 * Добавляет новую зону телепортации.
	 * @param source Источник команды (обычно игрок или консоль)
	 * @param name Название зоны
	 * @param pos1 Координаты первого угла
	 * @param pos2 Координаты второго угла
	 * @return Успешность выполнения команды
	 */
	private int addTeleportZone(class_2168 source, String name, class_2338 pos1, class_2338 pos2) {
		TeleportZone zone = new TeleportZone(pos1, pos2);
		// An existing zone with the same name is replaced without notice. Corners are stored in
		// the given order, and every reader orders them with min/max.
		TELEPORT_ZONES.put(name, zone);
		saveConfig();
		source.method_9226(() -> class_2561.method_43470("Зона телепортации '" + name + "' добавлена"), true);
		return 1;
	}

	/**
	 * Удаляет зону телепортации.
	 * @param source Источник команды
	 * @param name Название зоны для удаления
	 * @return Успешность выполнения команды
	 */
	private int removeTeleportZone(class_2168 source, String name) {
		// The file is rewritten only when something was actually removed.
		if (TELEPORT_ZONES.containsKey(name)) {
			TELEPORT_ZONES.remove(name);
			saveConfig();
			source.method_9226(() -> class_2561.method_43470("Зона телепортации '" + name + "' удалена"), true);
			return 1;
		} else {
			source.method_9213(class_2561.method_43470("Зона телепортации '" + name + "' не найдена"));
			return 0;
		}
	}

	/**
	 * Выводит список всех зарегистрированных зон.
	 * @param source Источник команды
	 * @return Количество отображаемых зон
	 */
	private int listTeleportZones(class_2168 source) {
		if (TELEPORT_ZONES.isEmpty()) {
			source.method_9226(() -> class_2561.method_43470("Нет зарегистрированных зон телепортации"), false);
		} else {
			source.method_9226(() -> class_2561.method_43470("Зоны телепортации:"), false);
			for (Map.Entry<String, TeleportZone> entry : TELEPORT_ZONES.entrySet()) {
				TeleportZone zone = entry.getValue();
				source.method_9226(() -> class_2561.method_43470("- " + entry.getKey() + ": (" +
						zone.pos1.method_10263() + ", " + zone.pos1.method_10264() + ", " + zone.pos1.method_10260() +
						") до (" + zone.pos2.method_10263() + ", " + zone.pos2.method_10264() + ", " + zone.pos2.method_10260() + ")"), false);
			}
		}
		// The count doubles as the command result, so an empty list returns 0.
		return TELEPORT_ZONES.size();
	}

	/**
	 * Телепортирует игрока в случайную точку внутри указанной зоны.
	 * @param source Источник команды
	 * @param zoneName Название зоны для телепортации
	 * @return Успешность выполнения команды
	 */
	private int teleportToRandomPosition(class_2168 source, String zoneName) {
		if (!TELEPORT_ZONES.containsKey(zoneName)) {
			source.method_9213(class_2561.method_43470("Зона телепортации '" + zoneName + "' не найдена"));
			return 0;
		}

		TeleportZone zone = TELEPORT_ZONES.get(zoneName);

		// Вычисляем случайные координаты в пределах зоны
		int x = randomBetween(Math.min(zone.pos1.method_10263(), zone.pos2.method_10263()),
				Math.max(zone.pos1.method_10263(), zone.pos2.method_10263()));
		int y = randomBetween(Math.min(zone.pos1.method_10264(), zone.pos2.method_10264()),
				Math.max(zone.pos1.method_10264(), zone.pos2.method_10264()));
		int z = randomBetween(Math.min(zone.pos1.method_10260(), zone.pos2.method_10260()),
				Math.max(zone.pos1.method_10260(), zone.pos2.method_10260()));

		// Any exception from the teleport is reported to the sender, and the command returns 0.
		try {
			// Выполняем телепортацию
			source.method_44023().method_14251(source.method_9225(), x + 0.5, y, z + 0.5,
					source.method_44023().method_36454(), source.method_44023().method_36455());

			source.method_9226(() -> class_2561.method_43470("Телепортирован в случайную позицию зоны '" + zoneName + "'"), true);
			return 1;
		} catch (Exception e) {
			source.method_9213(class_2561.method_43470("Не удалось телепортировать: " + e.getMessage()));
			return 0;
		}
	}

	/**
	 * Генерирует случайное число в заданном диапазоне включительно.
	 * @param min Минимальное значение
	 * @param max Максимальное значение
	 * @return Случайное число в диапазоне от min до max
	 */
	private static int randomBetween(int min, int max) {
		// The +1 makes max inclusive. For example, min=-3 and max=2 give nextInt(6), so results
		// run from -3 to 2. When min equals max, nextInt(1) is 0 and min is returned. Callers pass
		// min and max through Math.min/Math.max, so the bound is never below 1 for ordered
		// corners.
		return min + RANDOM.nextInt(max - min + 1);
	}

	/**
	 * Загружает конфигурацию из файла.
	 * Если файл не существует, создает его с настройками по умолчанию.
	 */
	private void loadConfig() {
		// Очищаем текущие зоны перед загрузкой
		TELEPORT_ZONES.clear();

		// On first start, the folder is created and the empty state is written, and reading is
		// skipped.
		if (!CONFIG_FILE.exists()) {
			CONFIG_FILE.getParentFile().mkdirs();
			saveConfig();
			return;
		}

		try (FileReader reader = new FileReader(CONFIG_FILE)) {
			// An empty file gives null from Gson, and a missing "zones" key leaves that field
			// null. The checks below keep the map empty in both cases.
			ConfigData configData = GSON.fromJson(reader, ConfigData.class);

			if (configData != null) {
				if (configData.zones != null) {
					TELEPORT_ZONES.putAll(configData.zones);
				}
				// Always overwritten from the file, so a file without the key resets the respawn
				// zone to null.
				defaultRespawnZone = configData.defaultRespawnZone;
			}

			LOGGER.info("Загружены зоны телепортации: " + TELEPORT_ZONES.size());
			LOGGER.info("Зона респавна: " + (defaultRespawnZone != null ? defaultRespawnZone : "не установлена"));
		} catch (IOException | JsonParseException e) {
			LOGGER.error("Ошибка загрузки конфигурации", e);
		}
	}

	/**
	 * Сохраняет текущую конфигурацию в файл.
	 */
	private void saveConfig() {
		try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
			ConfigData configData = new ConfigData();
			// The live map is handed to Gson directly. Whatever it holds at write time is what
			// gets saved.
			configData.zones = TELEPORT_ZONES;
			configData.defaultRespawnZone = defaultRespawnZone;

			GSON.toJson(configData, writer);
			LOGGER.info("Конфигурация сохранена");
		} catch (IOException e) {
			LOGGER.error("Ошибка сохранения конфигурации", e);
		}
	}

	/**
	 * Устанавливает зону респавна по умолчанию.
	 * @param source Источник команды
	 * @param zoneName Название зоны респавна
	 * @return Успешность выполнения команды
	 */
	private int setDefaultRespawnZone(class_2168 source, String zoneName) {
		if (!TELEPORT_ZONES.containsKey(zoneName)) {
			source.method_9213(class_2561.method_43470("Зона телепортации '" + zoneName + "' не найдена"));
			return 0;
		}

		// Set before saving, so the written file already holds the new name.
		defaultRespawnZone = zoneName;
		source.method_9226(() -> class_2561.method_43470("Зона '" + zoneName + "' установлена как зона для респавна по умолчанию"), true);
		saveConfig();
		return 1;
	}

	/**
	 * Телепортирует игрока в случайную точку зоны на поверхности земли.
	 * @param player Игрок для телепортации
	 */
	public static void teleportPlayerToRandomSurfaceLocation(class_3222 player) {
		// The stored respawn name can outlive its zone, because removing a zone does not reset
		// defaultRespawnZone. Checking the map as well as null turns both cases into a logged
		// warning and no teleport.
		if (defaultRespawnZone == null || !TELEPORT_ZONES.containsKey(defaultRespawnZone)) {
			LOGGER.warn("Попытка телепортации при респавне, но зона респавна не установлена");
			return;
		}

		try {
			TeleportZone zone = TELEPORT_ZONES.get(defaultRespawnZone);
			class_3218 world = player.method_51469();

			// Генерируем случайные координаты
			int x = randomBetween(Math.min(zone.pos1.method_10263(), zone.pos2.method_10263()),
					Math.max(zone.pos1.method_10263(), zone.pos2.method_10263()));
			int z = randomBetween(Math.min(zone.pos1.method_10260(), zone.pos2.method_10260()),
					Math.max(zone.pos1.method_10260(), zone.pos2.method_10260()));

			// Находим высоту поверхности и ограничиваем её пределами зоны
			int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
			// Clamps the surface height into the zone's vertical span. With corner heights 60 and
			// 80, a surface of 95 becomes 80 and a surface of 40 becomes 60.
			y = Math.max(y, Math.min(zone.pos1.method_10264(), zone.pos2.method_10264()));
			y = Math.min(y, Math.max(zone.pos1.method_10264(), zone.pos2.method_10264()));

			// Teleports only a player that is not removed and still has a connection handler.
			// Otherwise the method returns quietly after the coordinates are computed.
			if (!player.method_31481() && player.field_13987 != null) {
				// Выполняем телепортацию
				player.method_14251(world, x + 0.5, y + 1, z + 0.5, player.method_36454(), player.method_36455());
				player.method_7353(class_2561.method_43470("Вы были телепортированы в случайную позицию при респавне"), true);
				LOGGER.info("Игрок {} был телепортирован при респавне на координаты {}, {}, {}",
						player.method_5477().getString(), x, y, z);
			}
		} catch (Exception e) {
			LOGGER.error("Ошибка при телепортации игрока после респавна", e);
		}
	}

	/**
	 * Загружает зоны безопасности из конфигурации.
	 * @param player Игрок, которому отправляются зоны, или null
	 */
	private void loadSafetyZonesFromConfig(class_3222 player) {
		for (class_243[] zone : zonaConfig.getSafetyZones()) {
			// The (int) casts truncate toward zero, so a corner at -2.7 becomes block -2.
			ZonaBorderPayload borderPayload = new ZonaBorderPayload(
					new class_2338((int)zone[0].field_1352, (int)zone[0].field_1351, (int)zone[0].field_1350),
					new class_2338((int)zone[1].field_1352, (int)zone[1].field_1351, (int)zone[1].field_1350)
			);
			if (player != null) ServerPlayNetworking.send(player, borderPayload);
			LOGGER.info("Loaded safety zone: {} to {}", zone[0], zone[1]);
		}
	}

	/**
	 * Регистрирует команды управления эффектом ???.
	 */
	private void registerCommands() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Основная команда "ffggh" для управления эффектом
			dispatcher.register(class_2170.method_9247("ffggh")
					.requires(source -> source.method_9259(2))
					.then(class_2170.method_9244("player", class_2186.method_9305())
							.executes(context -> executeZonaCommand(
									context.getSource(),
									class_2186.method_9315(context, "player")
							))
					)
			);

			// Команды для управления границами зоны
			dispatcher.register(class_2170.method_9247("zona")
					.requires(source -> source.method_9259(2))
					.then(class_2170.method_9247("show")
							.executes(context -> toggleZonaBorders(context.getSource(), true))
					)
					.then(class_2170.method_9247("hide")
							.executes(context -> toggleZonaBorders(context.getSource(), false))
					)
					.then(class_2170.method_9247("addsafety")
							.then(class_2170.method_9244("pos1", class_2262.method_9698())
									.then(class_2170.method_9244("pos2", class_2262.method_9698())
											.executes(context -> addSafetyZone(
													context.getSource(),
													class_2262.method_48299(context, "pos1"),
													class_2262.method_48299(context, "pos2")
											))
									)
							)
					)
			);
		});
	}

	/**
	 * Активирует эффект Зоны для указанного игрока.
	 * @param source Источник команды
	 * @param targetPlayer Игрок - цель эффекта
	 * @return Успешность выполнения команды
	 */
	private int executeZonaCommand(class_2168 source, class_3222 targetPlayer) {
		ZonaEffectPayload payload = new ZonaEffectPayload(1);

		// Отправляем пакет всем отслеживающим игроку клиентам
		class_3218 world = targetPlayer.method_51469();
		// The payload goes both to players tracking the target's block position and directly to
		// the target.
		for (class_3222 player : PlayerLookup.tracking(world, targetPlayer.method_24515())) {
			ServerPlayNetworking.send(player, payload);
		}
		ServerPlayNetworking.send(targetPlayer, payload);

		// Добавляем игрока в список активных
		if (!activeZonaEffectPlayers.contains(targetPlayer.method_5667())) {
			activeZonaEffectPlayers.add(targetPlayer.method_5667());
		}

		source.method_9226(() -> class_2561.method_43470("Initiated Zona effect on " + targetPlayer.method_5477().getString()), false);
		return 1;
	}

	/**
	 * Включает/выключает отображение границ зоны у всех игроков.
	 * @param source Источник команды
	 * @param show true для отображения, false для скрытия
	 * @return Успешность выполнения команды
	 */
	private int toggleZonaBorders(class_2168 source, boolean show) {
		ZonaBorderPayload payload = new ZonaBorderPayload(show);

		// Отправляем пакет всем игрокам на сервере
		for (class_3222 player : source.method_9211().method_3760().method_14571()) {
			ServerPlayNetworking.send(player, payload);
		}

		source.method_9226(() -> class_2561.method_43470("Zona borders " + (show ? "shown" : "hidden")), false);
		return 1;
	}

	/**
	 * Добавляет новую зону безопасности и уведомляет всех игроков.
	 * @param source Источник команды
	 * @param pos1 Первый угол зоны
	 * @param pos2 Второй угол зоны
	 * @return Успешность выполнения команды
	 */
	private int addSafetyZone(class_2168 source, class_2338 pos1, class_2338 pos2) {
		class_243 vec1 = class_243.method_24954(pos1);
		class_243 vec2 = class_243.method_24954(pos2);

		zonaConfig.addSafetyZone(vec1, vec2);

		// Отправляем обновление всем игрокам
		ZonaBorderPayload payload = new ZonaBorderPayload(
				new class_2338((int)vec1.field_1352, (int)vec1.field_1351, (int)vec1.field_1350),
				new class_2338((int)vec2.field_1352, (int)vec2.field_1351, (int)vec2.field_1350)
		);
		for (class_3222 player : source.method_9211().method_3760().method_14571()) {
			ServerPlayNetworking.send(player, payload);
		}

		source.method_9226(() -> class_2561.method_43470("Added safety zone from " + pos1 + " to " + pos2), false);
		return 1;
	}

	/**
	 * Проверяет, находится ли игрок в зоне безопасности.
	 * Автоматически активирует эффект ??? если игрок вне безопасной зоны.
	 * @param player Проверяемый игрок
	 */
	private void checkZonaEffectConditions(class_3222 player) {
		class_243 playerPos = player.method_19538();

		// Проверяем, находится ли игрок в любой из зон безопасности
		boolean inSafetyZone = zonaConfig.getSafetyZones().stream()
				.anyMatch(zone -> isPointInZone(playerPos, zone[0], zone[1]));

		// Dropping the player from the list re-arms the packet, so the next exit from all safety
		// zones sends it again.
		if (inSafetyZone) {
			// Если игрок в зоне безопасности - убираем его из списка активных
			if (activeZonaEffectPlayers.contains(player.method_5667())) {
				activeZonaEffectPlayers.remove(player.method_5667());
			}
		} else {
			// Если игрок вне зоны безопасности - включаем эффект
			if (!activeZonaEffectPlayers.contains(player.method_5667())) {
				activeZonaEffectPlayers.add(player.method_5667());
				ZonaEffectPayload payload = new ZonaEffectPayload(1);
				ServerPlayNetworking.send(player, payload);
			}
		}
	}

	/**
	 * Проверяет, находится ли точка внутри прямоугольной зоны.
	 * @param point Проверяемая точка
	 * @param zoneStart Первый угол зоны
	 * @param zoneEnd Второй угол зоны
	 * @return true если точка находится в зоне
	 */
	private boolean isPointInZone(class_243 point, class_243 zoneStart, class_243 zoneEnd) {
		double minX = Math.min(zoneStart.field_1352, zoneEnd.field_1352);
		double maxX = Math.max(zoneStart.field_1352, zoneEnd.field_1352);
		double minY = Math.min(zoneStart.field_1351, zoneEnd.field_1351);
		double maxY = Math.max(zoneStart.field_1351, zoneEnd.field_1351);
		double minZ = Math.min(zoneStart.field_1350, zoneEnd.field_1350);
		double maxZ = Math.max(zoneStart.field_1350, zoneEnd.field_1350);

		// Bounds are inclusive and compared as doubles against the position. With corners built
		// from blocks 0 and 10, x=10.0 is inside but x=10.5 is not.
		return point.field_1352 >= minX && point.field_1352 <= maxX &&
				point.field_1351 >= minY && point.field_1351 <= maxY &&
				point.field_1350 >= minZ && point.field_1350 <= maxZ;
	}

	/**
	 * Класс, представляющий зону телепортации с двумя координатами.
	 */
	public static class TeleportZone {
		/**
		 * Corners may be in any order. Code that reads them normalises them with min/max per axis.
		 */
		public class_2338 pos1;
		public class_2338 pos2;

		public TeleportZone(class_2338 pos1, class_2338 pos2) {
			this.pos1 = pos1;
			this.pos2 = pos2;
		}
	}

	/**
	 * Класс для хранения данных конфигурации.
	 */
	public static class ConfigData {
		/**
		 * The default empty map applies only when the JSON omits the key. An explicit null in the
		 * file still yields null.
		 */
		public Map<String, TeleportZone> zones = new HashMap<>();
		public String defaultRespawnZone;
	}
}
