/*
 * Parses one keyframe from a JSON reader into a Keyframe, as either a static value, a keyframe
 * with one easing curve, or one whose x and y axes ease separately. The keyframe readers walk the
 * object's fields by name index and collect the start frame, values, control points, hold flag and
 * tangents. They then pick an interpolator: linear for hold or incomplete control points,
 * otherwise one built by interpolatorFromPoints. Values go through the caller's ValueParser with
 * the given scale.
 */
package app.core;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class KeyframeParser {
  /**
   * selectName returns an index 0 to 7, which the parse loops map to start frame, start value, end
   * value, first control point, second control point, hold flag, in tangent and out tangent.
   */
  public static final JsonOptions jsonNames = JsonOptions.of("", "", "", "", "", "", "", "");
  /**
   * In a split control-point object, index 0 supplies the x coordinates and index 1 the y
   * coordinates of the two per-axis points.
   */
  public static final JsonOptions pointNames = JsonOptions.of("", "");
  /**
   * Shared instance used for hold keyframes and when control points are incomplete.
   */
  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

  /**
   * Without hasExpression, multiDimensional is ignored and the reader's current value becomes a
   * static keyframe. With it, a full keyframe object is read, with separate x and y easing allowed
   * only when multiDimensional is also set.
   */
  public static <T> Keyframe<T> parseKeyframe(
      JsonReader reader,
      LottieComposition composition,
      float scale,
      ValueParser<T> valueParser,
      boolean hasExpression,
      boolean multiDimensional)
      throws JsonParseException {
    if (hasExpression && multiDimensional) {
      return parseMultiDimensionalKeyframe(composition, reader, scale, valueParser);
    } else if (hasExpression) {
      return parseKeyframe(composition, reader, scale, valueParser);
    } else {
      return parseStaticValue(reader, scale, valueParser);
    }
  }

  /**
   * Works like parseKeyframe, except that a control point given as an object yields separate
   * points for the x and y axes.
   */
  private static <T> Keyframe<T> parseMultiDimensionalKeyframe(
      LottieComposition composition, JsonReader reader, float scale, ValueParser<T> valueParser)
      throws JsonParseException {
    T startValue = null;
    T endValue = null;
    PointF cp1 = null;
    PointF cp2 = null;
    PointF xCp1 = null;
    PointF yCp1 = null;
    PointF xCp2 = null;
    PointF yCp2 = null;
    float startFrame = 0f;
    Interpolator interpolator = null;
    Interpolator xInterpolator = null;
    Interpolator yInterpolator = null;
    boolean hold = false;
    PointF tangentIn = null;
    PointF tangentOut = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // Any index without its own case reaches default, where skipValue consumes the value so the
      // loop moves on to the next field.
      switch (reader.selectName(jsonNames)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        // An object yields the per-axis points xCp1 and yCp1. Any other value is read by
        // PointParser with scale as the single point cp1.
        case 3:
          // Token 3 starts an object, token 7 is a number.
          if (reader.peek() == 3) {
            reader.beginObject();
            float cp1xA = 0;
            float cp1yA = 0;
            float cp2xA = 0;
            float cp2yA = 0;
            while (reader.hasNext()) {
              switch (reader.selectName(pointNames)) {
                case 0:
                  // A bare number sets both the first and second value. An array gives them in
                  // order, and a one-element array reuses its first value as the second.
                  if (reader.peek() == 7) {
                    cp1xA = cp2xA = (float) reader.nextDouble();
                  } else {
                    reader.beginArray();
                    cp1xA = (float) reader.nextDouble();
                    if (reader.peek() == 7) {
                      cp2xA = (float) reader.nextDouble();
                    } else {
                      cp2xA = cp1xA;
                    }
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == 7) {
                    cp1yA = cp2yA = (float) reader.nextDouble();
                  } else {
                    reader.beginArray();
                    cp1yA = (float) reader.nextDouble();
                    if (reader.peek() == 7) {
                      cp2yA = (float) reader.nextDouble();
                    } else {
                      cp2yA = cp1yA;
                    }
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
                  break;
              }
            }
            // The first values form xCp1 and the second values form yCp1. For example, index 0
            // [0.2, 0.4] and index 1 [0.1, 0.9] give xCp1 (0.2, 0.1) and yCp1 (0.4, 0.9).
            xCp1 = new PointF(cp1xA, cp1yA);
            yCp1 = new PointF(cp2xA, cp2yA);
            reader.endObject();
          } else {
            cp1 = PointParser.parse(reader, scale);
          }
          break;
        case 4:
          // Token 3 starts an object, token 7 is a number.
          if (reader.peek() == 3) {
            reader.beginObject();
            float cp1xA = 0;
            float cp1yA = 0;
            float cp2xA = 0;
            float cp2yA = 0;
            while (reader.hasNext()) {
              switch (reader.selectName(pointNames)) {
                case 0:
                  if (reader.peek() == 7) {
                    cp1xA = cp2xA = (float) reader.nextDouble();
                  } else {
                    reader.beginArray();
                    cp1xA = (float) reader.nextDouble();
                    if (reader.peek() == 7) {
                      cp2xA = (float) reader.nextDouble();
                    } else {
                      cp2xA = cp1xA;
                    }
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == 7) {
                    cp1yA = cp2yA = (float) reader.nextDouble();
                  } else {
                    reader.beginArray();
                    cp1yA = (float) reader.nextDouble();
                    if (reader.peek() == 7) {
                      cp2yA = (float) reader.nextDouble();
                    } else {
                      cp2yA = cp1yA;
                    }
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
                  break;
              }
            }
            xCp2 = new PointF(cp1xA, cp1yA);
            yCp2 = new PointF(cp2xA, cp2yA);
            reader.endObject();
          } else {
            cp2 = PointParser.parse(reader, scale);
          }
          break;
        case 5:
          // Only the integer 1 marks a hold keyframe.
          hold = reader.nextInt() == 1;
          break;
        case 6:
          tangentIn = PointParser.parse(reader, scale);
          break;
        case 7:
          tangentOut = PointParser.parse(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    // Hold wins over control points, and a complete cp1/cp2 pair wins over split points. Split
    // easing needs all four split points. A mix such as cp1 with xCp2 and yCp2 falls through to
    // linear.
    if (hold) {
      interpolator = linearInterpolator;
      endValue = startValue;
    } else if (cp1 != null && cp2 != null) {
      interpolator = interpolatorFromPoints(cp1, cp2);
    } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
      xInterpolator = interpolatorFromPoints(xCp1, xCp2);
      yInterpolator = interpolatorFromPoints(yCp1, yCp2);
    } else {
      interpolator = linearInterpolator;
    }

    Keyframe<T> keyframe;
    // Both axis interpolators are set only in the all-four-split branch, so every other case
    // builds a single-interpolator keyframe.
    if (xInterpolator != null && yInterpolator != null) {
      keyframe =
          new Keyframe<T>(composition, startValue, endValue, xInterpolator, yInterpolator, startFrame);
    } else {
      keyframe =
          new Keyframe<T>(composition, startValue, endValue, interpolator, startFrame, null);
    }
    keyframe.inTangent = tangentIn;
    keyframe.outTangent = tangentOut;
    return keyframe;
  }

  /**
   * Writes the clamped coordinates back into the caller's PointF objects, then builds the
   * interpolator from them with PathInterpolatorCompat.create.
   */
  public static Interpolator interpolatorFromPoints(PointF cp1, PointF cp2) {
    cp1.x = Utils.clamp(cp1.x, -1f, 1f);
    cp1.y = Utils.clamp(cp1.y, -100f, 100f);
    cp2.x = Utils.clamp(cp2.x, -1f, 1f);
    cp2.y = Utils.clamp(cp2.y, -100f, 100f);
    // Read but not used further.
    ParserSettings settings = ParserDefaults.settings;
    Interpolator interpolator;
    try {
      // If creation fails with exactly the loop-back message, it retries with the first x capped
      // at 1 and the second x raised to at least 0. A failure during that retry is not caught. Any
      // other IllegalArgumentException, including one with a null message, yields a new
      // LinearInterpolator.
      interpolator = PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
    } catch (IllegalArgumentException e) {
      if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
        interpolator =
            PathInterpolatorCompat.create(
                Math.min(cp1.x, 1f), cp1.y, Math.max(cp2.x, 0f), cp2.y);
      } else {
        interpolator = new LinearInterpolator();
      }
    }
    return interpolator;
  }

  /**
   * Wraps a single parsed value in a keyframe.
   */
  private static <T> Keyframe<T> parseStaticValue(
      JsonReader reader, float scale, ValueParser<T> valueParser) throws JsonParseException {
    T value = valueParser.parse(reader, scale);
    return new Keyframe<>(value);
  }

  /**
   * Reads a keyframe object that uses one interpolator for all dimensions. Values and tangents use
   * the given scale.
   */
  private static <T> Keyframe<T> parseKeyframe(
      LottieComposition composition, JsonReader reader, float scale, ValueParser<T> valueParser)
      throws JsonParseException {
    T startValue = null;
    T endValue = null;
    PointF cp1 = null;
    PointF cp2 = null;
    float startFrame = 0f;
    Interpolator interpolator = null;
    boolean hold = false;
    PointF tangentIn = null;
    PointF tangentOut = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(jsonNames)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueParser.parse(reader, scale);
          break;
        case 2:
          endValue = valueParser.parse(reader, scale);
          break;
        case 3:
          cp1 = PointParser.parse(reader, 1); // Not scaled!
          break;
        case 4:
          cp2 = PointParser.parse(reader, 1); // Not scaled!
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          tangentIn = PointParser.parse(reader, scale);
          break;
        case 7:
          tangentOut = PointParser.parse(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    // Hold takes priority, so control points read in the same object are ignored for a hold
    // keyframe.
    if (hold) {
      // For a hold frame, endValue equals startValue.
      interpolator = linearInterpolator;
      endValue = startValue;
    } else if (cp1 != null && cp2 != null) {
      interpolator = interpolatorFromPoints(cp1, cp2);
    } else {
      interpolator = linearInterpolator;
    }

    Keyframe<T> keyframe =
        new Keyframe<T>(composition, startValue, endValue, interpolator, startFrame, null);
    keyframe.inTangent = tangentIn;
    keyframe.outTangent = tangentOut;
    return keyframe;
  }
}
