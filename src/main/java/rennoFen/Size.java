package rennoFen;

/**
 * The planet sizes. The game file gives them in any letter case, as "small", "medium" or "large".
 */
public enum Size {
	SMALL, MEDIUM, LARGE
}
