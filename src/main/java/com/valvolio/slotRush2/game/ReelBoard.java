/*
 * Draws payline overlays over a grid of 5 reels and 3 rows. A static table gives each of the 25
 * lines as (column, y) points, computeLinePoints turns them into screen coordinates, and
 * drawPayline joins them with colored segments and a label sprite. Win markers are placed by cell
 * index in row-major order, with reelToX and rowToY giving the cell's corner. The task classes
 * empty the label, segment and marker lists with detachAll before drawing again. showLines,
 * highlightWin, dimSymbols and clearLines hand that work to resources.runOnUpdateThread.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.api.ReelEvaluator;
import com.valvolio.slotRush2.manager.ResourceManager;

import java.util.ArrayList;

import org.andengine.c.c.b;
import org.andengine.d.d.a;

public class ReelBoard extends org.andengine.c.a_2 {

	private static final float[][][] paylinePoints = new float[][][] {
			{ { 0, 242f }, { 20, 242f } },
			{ { 0, 50f }, { 6, 50f } },
			{ { 0, 432f }, { 6, 432f } },
			{ { 0, 10f }, { 1, 10f }, { 3, 394f }, { 5, 10f }, { 6, 10f } },
			{ { 0, 486f }, { 1, 486f }, { 3, 100f }, { 5, 486f }, { 6, 486f } },
			{ { 0, 210f }, { 1, 210f }, { 2, 68f }, { 4, 68f }, { 5, 210f }, { 6, 210f } },
			{ { 0, 264f }, { 1, 264f }, { 2, 410f }, { 4, 410f }, { 5, 264f }, { 6, 264f } },
			{ { 0, 124f }, { 2, 124f }, { 4, 346f }, { 6, 346f } },
			{ { 0, 376f }, { 2, 376f }, { 4, 154f }, { 6, 154f } },
			{ { 0, 220f }, { 1, 220f }, { 2, 434f }, { 4, 54f }, { 5, 220f }, { 6, 220f } },
			{ { 0, 286f }, { 1, 286f }, { 2, 54f }, { 4, 376f }, { 5, 286f }, { 6, 286f } },
			{ { 0, 94f }, { 1, 94f }, { 2, 260f }, { 4, 260f }, { 5, 94f }, { 6, 94f } },
			{ { 0, 360f }, { 1, 360f }, { 2, 196f }, { 4, 196f }, { 5, 360f }, { 6, 360f } },
			{ { 0, 24f }, { 1, 24f }, { 2, 224f }, { 3, 24f }, { 4, 224f }, { 5, 24f }, { 6, 24f } },
			{ { 0, 447f }, { 1, 447f }, { 2, 274f }, { 3, 447f }, { 4, 274f }, { 5, 447f }, { 6, 447f } },
			{ { 0, 180f }, { 0.5f, 180f }, { 1, 250f }, { 2, 250f }, { 3, 120f }, { 4, 250f }, { 5, 250f }, { 5.5f, 180f }, { 6, 180f } },
			{ { 0, 340f }, { 0.5f, 340f }, { 1, 266f }, { 2, 266f }, { 3, 402f }, { 4, 210f }, { 5, 210f }, { 5.5f, 292f }, { 6, 292f } },
			{ { 0, 62f }, { 2, 62f }, { 3, 395f }, { 4, 62f }, { 6, 62f } },
			{ { 0, 350f }, { 2, 350f }, { 3, 17f }, { 4, 350f }, { 6, 350f } },
			{ { 0, 126f }, { 0.5f, 126f }, { 1, 55f }, { 2, 376f }, { 4, 376f }, { 5, 55f }, { 5.5f, 126f }, { 6, 126f } },
			{ { 0, 412f }, { 0.5f, 412f }, { 1, 496f }, { 2, 120f }, { 4, 120f }, { 5, 496f }, { 5.5f, 412f }, { 6, 412f } },
			{ { 0, 168f }, { 1, 168f }, { 2, 400f }, { 3, 100f }, { 4, 400f }, { 5, 168f }, { 6, 168f } },
			{ { 0, 328f }, { 1, 328f }, { 2, 102f }, { 3, 400f }, { 4, 102f }, { 5, 328f }, { 6, 328f } },
			{ { 0, 120f }, { 1, 120f }, { 2, 490f }, { 3, 110f }, { 4, 490f }, { 5, 120f }, { 6, 120f } },
			{ { 0, 470f }, { 1, 470f }, { 2, 274f }, { 3, 480f }, { 4, 274f }, { 5, 470f }, { 6, 470f } } };

	/**
	 * One RGB triple per payline, each value from 0 to 255; lineColor divides each by 255.
	 */
	private static final int[][] lineColors = { { 140, 194, 29 },
			{ 244, 190, 46 }, { 36, 183, 238 }, { 116, 92, 189 },
			{ 221, 51, 45 }, { 62, 219, 129 }, { 241, 159, 89 },
			{ 27, 192, 194 }, { 239, 89, 74 }, { 195, 137, 220 },
			{ 32, 182, 154 }, { 248, 168, 40 }, { 57, 145, 203 },
			{ 195, 42, 35 }, { 152, 47, 196 }, { 25, 183, 93 },
			{ 229, 109, 28 }, { 12, 87, 204 }, { 226, 16, 160 },
			{ 172, 24, 198 }, { 14, 170, 11 }, { 247, 227, 52 },
			{ 128, 46, 230 }, { 226, 37, 101 }, { 250, 222, 15 } };

	/**
	 * Sets where each line's label goes: a 1 puts it at the path start when the whole line is
	 * drawn, and any other value puts it at the path end.
	 */
	private static final int[] lineStyles = { 1, 1, 1, 1, 1, 2, 2, 2, 2, 1, 1, 2, 1, 2, 2, 1, 1, 2, 2, 1, 1, 2, 2, 1, 2 };

	/**
	 * showLines drops any count above this, which keeps line indices inside the 25-row tables.
	 */
	private int maxLines = 25;

	/**
	 * drawPayline and addWinMarker fill these three lists, and each task empties all three with
	 * detachAll before drawing anew.
	 */
	ArrayList<ScaledSprite> symbolSprites;
	ArrayList<org.andengine.c.c.a_2> lineSprites;
	ArrayList<org.andengine.c.f.a_2> markerSprites;
	/**
	 * Holds fifteen cell rectangles in row-major order, so a cell index from
	 * ReelEvaluator.getPayLine can index it directly.
	 */
	ArrayList<b> cellSprites;
	private ArrayList<b> separatorSprites;

	private ResourceManager resources = ResourceManager.getInstance();

	private org.andengine.opengl.c.d.f symbolRegion;

	private float leftX, topY, rightX, cellWidth, cellHeight, gap;
	private int rowStep, rowStepAlt, lineWidth;

	public ReelBoard(SlotBoard mainBoard) {
		super(mainBoard.r(), mainBoard.s());

		leftX = mainBoard.getColumnStartX();
		topY = mainBoard.getTopY();
		rightX = mainBoard.b_();
		// Label y values snap down to multiples of these steps: rowStep for labels at the path
		// start, rowStepAlt for labels at the end.
		rowStep = Math.round(mainBoard.i() / 13.0f);
		rowStepAlt = Math.round(mainBoard.i() / 12.0f);
		cellWidth = mainBoard.getCellWidth();
		cellHeight = mainBoard.getCellHeight();
		gap = mainBoard.getColumnGap();
		lineWidth = (int) resources.scaleHeight(5);

		// addSymbol picks a tile from this region by lineIndex.
		symbolRegion = resources.getTiledRegion("image.xml", 62, 25, 1, false);

		symbolSprites = new ArrayList<ScaledSprite>();
		lineSprites = new ArrayList<org.andengine.c.c.a_2>();
		markerSprites = new ArrayList<org.andengine.c.f.a_2>();
		createCells();
	}

	private org.andengine.c.c.a_2 createLine(float firstX, float firstY, float secondX,
			float secondY, a color) {
		org.andengine.c.c.a_2 line = new org.andengine.c.c.a_2(firstX, firstY, secondX, secondY, resources.getVertexBufferObjectManager());
		line.b((float) lineWidth);
		line.a(color);
		return line;
	}

	/**
	 * rightJustify is true only on drawPayline's path-start branch. It places the sprite at x less
	 * its b_() value and passes rowStep to j. Otherwise the sprite sits at x as given and j gets
	 * rowStepAlt.
	 */
	private void addSymbol(float x, float y, int lineIndex, boolean rightJustify) {
		ScaledSprite symbol = new ScaledSprite(0, 0, symbolRegion.a(lineIndex), resources.getVertexBufferObjectManager());
		if (rightJustify) {
			symbol.c(x - symbol.b_(), y);
			symbol.j(rowStep);
		} else {
			symbol.c(x, y);
			symbol.j(rowStepAlt);
		}

		symbolSprites.add(symbol);
		b(symbol);
	}

	/**
	 * lineIndex picks the payline in the tables. matchCount 3 or 4 trims the path to start after
	 * the matched cells, and 0 draws it whole.
	 */
	void drawPayline(int lineIndex, int matchCount, boolean showSymbol) {
		// Holds screen coordinates already, so the label y snapping below works on screen y.
		float[][] pathCoords = computeLinePoints(lineIndex, matchCount);

		if (showSymbol) {
			// rowSize is 1 for matchCount 3 to 5, which forces the label onto the end of the path.
			int rowSize = matchCount > 2 && matchCount < 6 ? 1 : 0;
			// the label snaps to the row grid, at the start of the path or at its end
			if (lineStyles[lineIndex] == 1 && rowSize == 0)
				addSymbol(pathCoords[0][0], ((int) pathCoords[0][1] / rowStep) * rowStep, lineIndex, true);
			else
				addSymbol(pathCoords[pathCoords.length - 1][0], ((int) pathCoords[pathCoords.length - 1][1] / rowStepAlt) * rowStepAlt, lineIndex,
						false);
		}

		a color = lineColor(lineIndex);
		for (int j = 0; j < pathCoords.length - 1; j++) {
			org.andengine.c.c.a_2 line = createLine(pathCoords[j][0], pathCoords[j][1], pathCoords[j + 1][0], pathCoords[j + 1][1], color);
			lineSprites.add(line);
			b(line);
		}
	}

	/**
	 * cellIndex is a cell index from 0 to 14 in row-major order. For example, 7 is reel 2, row
	 * 1.
	 */
	void addWinMarker(int cellIndex, a color) {
		org.andengine.c.f.a_2 sprite = new org.andengine.c.f.a_2(0, 0, resources.getTiledRegion(
				"image.xml", 11, 4, 2, false), resources.getVertexBufferObjectManager());
		float x = reelToX(cellIndex);
		float y = rowToY(cellIndex);
		// Centres the sprite across the cell: the cell's left edge plus half of cellWidth less the
		// scaled b_() value.
		sprite.c(x + (cellWidth - resources.scaleWidth(sprite.b_())) / 2.0f, y);
		sprite.i(resources.scaleWidth(168), resources.scaleHeight(168));
		// Each marker gets its own MarkerListener, whose callbacks are empty.
		sprite.a(100, true, new MarkerListener(this));
		markerSprites.add(sprite);
		b(sprite);
	}

	@SuppressWarnings("unchecked")
	void detachAll(ArrayList<?> sprites) {
		if (sprites != null && sprites.size() > 0) {
			for (org.andengine.c.c_2 sprite : (ArrayList<org.andengine.c.c_2>) sprites)
				c(sprite);
			sprites.clear();
		}
	}

	private float toScreenY(float lineY) {
		return topY + resources.scaleHeight(lineY);
	}

	private void createCells() {
		cellSprites = new ArrayList<b>();
		separatorSprites = new ArrayList<b>();

		// These locals shadow the fields of the same name, so the cells use scaled 168 sizes
		// rather than mainBoard's.
		float cellWidth = resources.scaleWidth(168);
		float cellHeight = resources.scaleHeight(168);
		float x = resources.scaleWidth(7);
		float y = resources.scaleHeight(9);
		float separatorWidth = resources.scaleWidth(14);

		// Rows are filled one by one, so index = row*5 + column, the same order that reelToX and
		// rowToY read.
		for (int row = 0; row < 3; ++row) {
			for (int column = 0; column < 5; ++column) {
				b cell = new b(column * (cellWidth + separatorWidth) + x, row * cellHeight + y, cellWidth, cellHeight,
						resources.getVertexBufferObjectManager());
				cell.a(a.b_3);
				cell.h(0.5f);
				cell.d(false);
				cellSprites.add(cell);
				b(cell);

				// Only row 0 adds separators, one after each of the first four columns. Each is
				// cellHeight*3 tall so it spans all three rows.
				if (row == 0 && column < 4) {
					b separator = new b(cell.r() + cell.b_(), y,
                            separatorWidth, cellHeight * 3, resources.getVertexBufferObjectManager());
					separator.a(a.b_3);
					separator.h(0.5f);
					separator.d(false);
					separatorSprites.add(separator);
					b(separator);
				}
			}
		}
	}

    private float[][] computeLinePoints(int lineIndex, int matchCount) {
        int offsetIndex = -1;
        float[][] basePoints = paylinePoints[lineIndex];

        // for 3 or 4 matches the path starts at the right edge of the last matched cell
        int baseStart = 0;
        // matchCount 0 or 5 skips this block, so both draw the whole path.
        if (matchCount >= 3 && matchCount < 5) {
            int lastMatchedCell = ReelEvaluator.getPayLine(lineIndex)[matchCount - 1];
            // Turns the 0-based reel of the last matched cell into the table's 1-based column.
            int adjustedCol = lastMatchedCell % 5 + 1;

            for (int j = 1; j < basePoints.length; ++j) {
                if (basePoints[j][0] <= adjustedCol)
                    continue;
                baseStart = j - 1;
                break;
            }
            offsetIndex = lastMatchedCell;
        }

        int len = basePoints.length - baseStart;
        float[][] pathCoords = new float[len][];

        for (int j = 0; j < pathCoords.length; ++j) {
            pathCoords[j] = new float[2];
            // The first point moves to the right edge of the last matched cell. Its y is the
            // middle of that cell, unless the next table point's screen y falls inside the cell's
            // row; then the path runs flat into that point.
            if (offsetIndex != -1 && j == 0) {
                pathCoords[j][0] = reelToX(offsetIndex) + cellWidth;
                float baseY = toScreenY(basePoints[j + baseStart + 1][1]);
                float lineY = rowToY(offsetIndex);
                pathCoords[j][1] = lineY + cellHeight / 2.0f;
                if (baseY > lineY && baseY < lineY + cellHeight)
                    pathCoords[j][1] = baseY;
            } else {
                pathCoords[j][0] = columnToX(basePoints[j + baseStart][0]);
                pathCoords[j][1] = toScreenY(basePoints[j + baseStart][1]);
            }
        }
        return pathCoords;
    }

	/**
	 * Integer columns give a reel's centre; column 3 is leftX + 2*(cellWidth+gap) + 0.5*cellWidth.
	 * Column 0.5 lands a quarter into reel 1 and 5.5 three quarters into reel 5. A column of 0 or
	 * less gives 0, and 6 or more gives rightX.
	 */
	private float columnToX(float col) {
		float x = 0.0f;
		if (col >= 6)
			x = rightX;
		else if (col <= 0)
			x = 0.0f;
		else {
			int bucket = (int) col;
			if (col - bucket < 0.5f)
				x = leftX + (col - 1.0f) * (cellWidth + gap) + 0.5f * cellWidth;
			else if (col < 1.0f)
				x = leftX + 0.25f * cellWidth;
			else
				x = leftX + (bucket - 1) * (cellWidth + gap) + 0.75f * cellWidth;
		}
		return x;
	}

	private float reelToX(int cellIndex) {
		// Gives the left edge of the cell's reel, with cellIndex % 5 as the column.
		return leftX + (cellIndex % 5) * (cellWidth + gap);
	}

	private float rowToY(int cellIndex) {
		// Gives the top of the cell's row, with cellIndex / 5 as the row.
		return topY + (cellIndex / 5) * cellHeight;
	}

	// falls back to the first color when the index is past the table
	a lineColor(int lineIndex) {
		if (lineIndex >= lineColors.length)
			return new a(lineColors[0][0] / 255f,
					lineColors[0][1] / 255f, lineColors[0][2] / 255f);
		else
			return new a(lineColors[lineIndex][0] / 255f,
					lineColors[lineIndex][1] / 255f,
					lineColors[lineIndex][2] / 255f);
	}

	public void clearLines() {
		resources.runOnUpdateThread(new ResetRunnable(this));
	}

	public void showLines(int count) {
		if (count > maxLines)
			return;

		resources.runOnUpdateThread(new ResetReelsTask(this, count));
	}

	public void highlightWin(int lineIndex, int payCount) {
		resources.runOnUpdateThread(new HighlightWinTask(this, lineIndex, payCount));
	}

	/**
	 * Acts on the caller's thread, and the queued tasks also call it.
	 */
	public void setCellsVisible(boolean visible) {
		for (b cell : cellSprites)
			cell.d(visible);
		for (b separator : separatorSprites)
			separator.d(visible);
	}

	public void dimSymbols(int[] reels, int symbol) {
		resources.runOnUpdateThread(new DimSymbolsTask(this, reels, symbol));
	}

}
