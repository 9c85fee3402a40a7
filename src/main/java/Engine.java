/*
 * Moves names, resources and numbers between Java values and an entity's slots. Text converts
 * through the platform's default charset both ways. open and load look up class-path resources:
 * open reads slot 1, adds a part number and leaves a stream in slot 2, while load reads slot 0 and
 * leaves bytes in slot 1 and their count in int 0. setValue packs 3-bit values into the root's six
 * shorts, while copyFrom, prepare and addWall fill an entity from a parent, its own tables or wall
 * coordinates.
 */
import java.io.IOException;
import java.io.InputStream;

/**
 * The engine side of an entity: names and resources, the root's packed values, and the copies,
 * tables and walls that the constructors hand over to it.
 */
public final class Engine
{
	public static ByteString toByteString ( String s )
	{
		ByteString b = new ByteString();
		b.bytes = s.getBytes();
		return b;
	}// toByteString


	/** A new ByteString holding dst's bytes followed by src; neither argument changes. */
	public static ByteString append ( byte[] src, ByteString dst )
	{
		ByteString b = new ByteString();
		// copyOf pads past dst's length with zeros, and arraycopy then lays src there. Example:
		// dst "ab" and src "c" give "abc".
		b.bytes = java.util.Arrays.copyOf( dst.bytes, dst.bytes.length + src.length );
		System.arraycopy( src, 0, b.bytes, dst.bytes.length, src.length );
		return b;
	}// append


	/**
	 * Opens the resource named by the text in slot 1 followed by the digits of part, and stores
	 * the stream, or null when there is none, in slot 2.
	 */
	public static void open ( int part, SimEntity e )
	{
		// The part is appended as decimal text: slot 1 holding "/tone." and part 2 give "/tone.2".
		String name = new String( ( ( ByteString ) e.objectSlots[ 1 ] ).bytes ) + part;
		// getResourceAsStream returns null for a name with no resource; isAvailable tests for that
		// null.
		e.objectSlots[ 2 ] = Engine.class.getResourceAsStream( name );
	}// open


	/**
	 * Reads the whole resource named by the text in slot 0: its bytes go into slot 1 and their
	 * count into intValues[0]. Without such a resource, or when the read fails, nothing changes.
	 */
	public static void load ( SimEntity e )
	{
		String name = new String( ( ( ByteString ) e.objectSlots[ 0 ] ).bytes );
		// try-with-resources accepts a null resource and skips closing it, so only the null check
		// below guards the read.
		try ( InputStream in = Engine.class.getResourceAsStream( name ) )
		{
			if ( in != null )
			{
				// readAllBytes reads to the end of the stream, so the whole resource is held in
				// memory at once.
				byte[] data = in.readAllBytes();
				e.objectSlots[ 1 ] = data;
				e.intValues[ 0 ] = data.length;
			}
		}
		catch ( IOException ex )
		{
			// The read ends here and e keeps what it had.
		}
	}// load


	public static SimEntity getRoot ()
	{
		// Null until some entity is passed to thesimspool.register.
		return thesimspool.current;
	}// getRoot


	/**
	 * The root's six short slots hold 32 values of three bits, value k in bits 3k to 3k + 2
	 * counted from bit 0 of shortValues[0] upward, so a value may straddle two shorts. Stores
	 * value (0 to 7) as value key (0 to 31).
	 */
	public static void setValue ( int key, int value, SimEntity root )
	{
		for ( int j = 0; j < 3; j++ )
		{
			// Bit b lives in short b >> 4 at position b & 15. Example: key 5 with value 5 (binary
			// 101) sets bit 15 of short 0, clears bit 0 of short 1 and sets bit 1 of short 1. Keys
			// above 31 index past the sixth short and throw.
			int b = key * 3 + j;
			// Clears the bit, then ors in bit j of value. Only bits 0 to 2 of value are used, so 8
			// is stored as 0. The cast keeps bit 15 as the short's sign bit.
			root.shortValues[ b >> 4 ] = (short) ( root.shortValues[ b >> 4 ] & ~( 1 << ( b & 15 ) ) | ( value >> j & 1 ) << ( b & 15 ) );
		}
	}// setValue


	public static int getKind ( SimEntity e )
	{
		return e.typeCode;
	}// getKind


	public static int readEntry ( SimEntity e )
	{
		return e.intValues[ 0 ];
	}// readEntry


	public static void initSized ( int size, SimEntity e )
	{
		e.intValues[ 0 ] = size;
	}// initSized


	public static void initIndexed ( int index, SimEntity e )
	{
		e.index = (short) index;
	}// initIndexed


	public static void resetState ( SimEntity e )
	{
		e.state = 0;
	}// resetState


	/** Copies each table of type 6 into the scratch array beside it: 9 into 8, 13 into 12. */
	public static void prepare ( SimEntity e )
	{
		// The length comes from the source table, so each scratch array must be at least as long
		// as its table, or arraycopy throws.
		System.arraycopy( e.objectSlots[ 9 ], 0, e.objectSlots[ 8 ], 0, ( ( int[] ) e.objectSlots[ 9 ] ).length );
		System.arraycopy( e.objectSlots[ 13 ], 0, e.objectSlots[ 12 ], 0, ( ( int[] ) e.objectSlots[ 13 ] ).length );
	}// prepare


	/**
	 * Copies as many of the parent's object, short and int slots as both hold, then gives slot 7
	 * a list of its own, so that a copy never shares it with its parent.
	 */
	public static void copyFrom ( SimEntity parent, SimEntity e )
	{
		// Copies references only, so entities and arrays in the object slots are shared with the
		// parent afterwards.
		System.arraycopy( parent.objectSlots, 0, e.objectSlots, 0, Math.min( parent.objectSlots.length, e.objectSlots.length ) );
		System.arraycopy( parent.shortValues, 0, e.shortValues, 0, Math.min( parent.shortValues.length, e.shortValues.length ) );
		System.arraycopy( parent.intValues, 0, e.intValues, 0, Math.min( parent.intValues.length, e.intValues.length ) );
		// Set after the copy so that slot 7 is replaced in e only, leaving the parent's list in
		// place.
		e.objectSlots[ 7 ] = new SimEntity[ 16 ];
	}// copyFrom


	/** Stores a wall with shape { x1, y1, x2, y2, a1, a2 } as entry side of slot 2. */
	public static void addWall ( int n, int side, int x1, int y1, int x2, int y2, int a1, int a2, int r, SimEntity e )
	{
		Sprite wall = new Sprite( n, side, r, 3 );
		// Slot 2 must already hold a Sprite array with an entry at side; the wall replaces any
		// sprite there.
		wall.shape = new int[] { x1, y1, x2, y2, a1, a2 };
		( ( Sprite[] ) e.objectSlots[ 2 ] )[ side ] = wall;
	}// addWall

}// Engine
