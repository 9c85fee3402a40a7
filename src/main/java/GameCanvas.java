/**
 * The canvas side of an entity: its mode, dirty bit and activation, plus the tables and records
 * its constructors build.
 */
public final class GameCanvas
{
	public static void setMode ( int mode, SimEntity e )
	{
		e.mode = (short) mode;
	}// setMode


	public static void markDirty ( SimEntity e )
	{
		// Sets bits to exactly 1, overwriting any other bits it held.
		e.bits = 1;
	}// markDirty


	public static void initialize ( SimEntity e )
	{
		e.active = 1;
	}// initialize


	/** A new table holding 0, 1, ..., n - 1. */
	public static int[] buildTable ( int n )
	{
		int[] t = new int[ n ];
		// An n of 0 gives an empty table; a negative n throws NegativeArraySizeException.
		for ( int i = 0; i < n; i++ )
		{
			t[ i ] = i;
		}
		return t;
	}// buildTable


	/** A new, empty record array with one entry per object slot of e. */
	public static SimEntity[] createRecords ( SimEntity e )
	{
		// Every entry starts null, and the length matches the slot count only at this moment.
		return new SimEntity[ e.objectSlots.length ];
	}// createRecords


	/** The class of an entry value is its low four bits. */
	public static int classify ( int value )
	{
		// Example: 20 (binary 10100) gives class 4.
		return value & 15;
	}// classify


	public static void initResource ( ByteString source, byte kind, int param, boolean flag, SimEntity e )
	{
		e.objectSlots[ 0 ] = source;
		// The byte widens with its sign, so a negative kind stays negative.
		e.intValues[ 0 ] = kind;
		e.intValues[ 1 ] = param;
		// Stored as 1 or 0.
		e.intValues[ 2 ] = flag ? 1 : 0;
	}// initResource

}// GameCanvas
