/*
 * Draws a clock model whose three hands follow the local system clock (LocalTime.now()), not game
 * time, and plays a tick sound once per wall-clock second. Each render call writes the hand angles
 * into the model's parts, turns the model to match the block's FACING, draws it and then sets the
 * angles back to zero. The static lastSecond decides which render call plays the tick.
 */
package net.belleren.mafia.common.block.renderer;

import java.time.LocalTime;

import net.minecraft.class_1109;
import net.minecraft.class_1921;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_827;
import net.belleren.mafia.common.block.custom.ClockBlock;
import net.belleren.mafia.common.block.entity.ClockBlockEntity;
import net.belleren.mafia.common.block.model.ClockModel;
import net.belleren.mafia.common.sound.MafiaSounds;

public class ClockBlockEntityRenderer implements class_827<ClockBlockEntity> {
	public ClockBlockEntityRenderer(class_5614.class_5615 context) {
		model = new ClockModel(context.method_32140(ClockModel.LAYER_LOCATION));
	}

	private final ClockModel model;
	/**
	 * Static, so every instance and every clock shares it: only the first clock rendered in a new
	 * second can play the tick.
	 */
	private static int lastSecond = 0;

	@Override
	public void method_3569(ClockBlockEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
		matrices.method_22903();
		matrices.method_22904(0.5d, 0.0d, 1.44d);

		LocalTime time = LocalTime.now();
		float nanoBonus = time.getNano() / 1_000_000_000f;
		// Keeps the second hand still for the first 0.9 s of each second, then maps the last tenth
		// onto 0..1. For example, a nano fraction of 0.95 gives 0.5, and the easing keeps it at
		// 0.5.
		nanoBonus = nanoBonus>0.9f ? (nanoBonus - 0.9f) * 10 : 0.0f;
		nanoBonus = easeInOutCubic(nanoBonus);
		// The minute hand sweeps only during second 59. It reaches the next minute just as the
		// second hand reaches 60, which is the same angle as 0.
		float minuteBonus = time.getSecond() == 59 ? nanoBonus : 0;

		// Seconds and minutes turn 6 degrees per step, hours 30 degrees per step
		float seconds = (float) (((time.getSecond() + nanoBonus) * (Math.PI / 30)) + Math.PI);
		float minutes = (float) (((time.getMinute() + minuteBonus) * (Math.PI / 30)) + Math.PI);
		// Hours include the minute and second fractions, so this hand creeps forward all the time.
		// For example, 15:30:00 gives (15.5 % 12) = 3.5, times PI/6, plus PI.
		float hours = (float) ((((time.getHour() + time.getMinute()/60f + time.getSecond()/60f/60f) % 12) * (Math.PI / 6)) + Math.PI);

		class_630 secondPart = model.getSeconds();
		class_630 minutePart = model.getMinutes();
		class_630 hourPart = model.getHours();

		secondPart.field_3675 = seconds;
		minutePart.field_3675 = minutes;
		hourPart.field_3675 = hours;


		// East, south and west each add a rotation and their own shift. Any other FACING keeps
		// only the base offset applied above.
		if (entity.method_11010().method_11654(ClockBlock.FACING) == class_2350.field_11034) {
			matrices.method_22907(class_7833.field_40716.rotationDegrees(270));
			matrices.method_22904(-0.95d, 0.0d, 0.94d);
		} else if (entity.method_11010().method_11654(ClockBlock.FACING) == class_2350.field_11035) {
			matrices.method_22907(class_7833.field_40716.rotationDegrees(180));
			matrices.method_22904(0.0d, 0.0d, 1.88d);
		} else if (entity.method_11010().method_11654(ClockBlock.FACING) == class_2350.field_11039) {
			matrices.method_22907(class_7833.field_40716.rotationDegrees(90));
			matrices.method_22904(0.95d, 0.0d, 0.94d);
		}

		model.method_60879(matrices, vertexConsumers.getBuffer(class_1921.method_23572(ClockModel.TEXTURE_LOCATION)), light, overlay);

		// The angles are reset because one model instance is reused for every clock this renderer
		// draws.
		secondPart.field_3675 = 0.0F;
		minutePart.field_3675 = 0.0F;
		hourPart.field_3675 = 0.0F;

		matrices.method_22909();

		boolean soundIfInAir = true;
		// Because soundIfInAir is true, the value from field_1724's method_23318 must be below -2.
		// A null field_1724 gives 0 and so blocks the tick, which also keeps the field_1724
		// dereference inside the block from hitting null.
		if (
			lastSecond != time.getSecond() && time.getNano() / 1_000_000_000f < 0.1 && !class_310.method_1551().method_1493() && (
				!soundIfInAir ||
				(class_310.method_1551().field_1724 != null ? class_310.method_1551().field_1724.method_23318() : 0) < -2
			)
		) {
			lastSecond = time.getSecond();
			double distance = class_310.method_1551().field_1724.method_5649(entity.method_11016().method_10263(), entity.method_11016().method_10264(), entity.method_11016().method_10260());
			float maxDistance = 32; // Distance at which the tick becomes silent
			// Volume falls linearly as the method_5649 result approaches 32 * 32 = 1024. For
			// example, 256 gives 1 - 0.25 = 0.75, which is passed on as 0.15 after the division by
			// 5.
			float volume = 1.0f - (float) Math.min(distance / (maxDistance * maxDistance), 1.0);
			class_310.method_1551().method_1483().method_4872(class_1109.method_4757(class_3414.method_47908(MafiaSounds.BLOCK_CLOCK_TICK), 1.0f, volume/5.0f), 0);
		}
	}

	/**
	 * Maps 0..1 onto 0..1, slowly at both ends: 0.25 gives 0.0625, 0.5 gives 0.5 and 0.75 gives 1
	 * - 0.5³/2 = 0.9375.
	 */
	private float easeInOutCubic(float t) {
		return t < 0.5 ? 4 * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 3) / 2;
	}
}
