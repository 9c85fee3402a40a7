/*
 * A plain data class for sprites, with static helpers that put starting values into an entity. The
 * helpers give it a Vector buffer, an index of -1, flags of 1, level arrays, linked entities or a
 * scaled identity matrix. computeScale builds a fixed-point cosine on ByteString.angleValue.
 * select and selected share one static selection across every caller.
 */
import java.util.Vector;

/**
 * A sprite of the game's own: an id, a side, a radius (a rail's position) and a kind, with a
 * shape for walls. Its static members set up the entities that show or select things.
 */
public final class Sprite
{
	public int id;
	public int side;
	public int radius;
	public int kind;
	/** { x1, y1, x2, y2, a1, a2 } for walls, null otherwise. */
	public int[] shape;

	/** The selected item, -1 while nothing is selected. */
	private static int selection = -1;

	public Sprite ( int id, int side, int radius, int kind )
	{
		this.id = id;
		this.side = side;
		this.radius = radius;
		this.kind = kind;
	}// Sprite( int, int, int, int )


	public Sprite ( int id, int kind )
	{
		// Side and radius start at 0.
		this( id, 0, 0, kind );
	}// Sprite( int, int )


	public static void initBuffer ( int capacity, int increment, SimEntity e )
	{
		// A Vector whose increment is 0 or less doubles its capacity when it grows; a negative
		// capacity throws IllegalArgumentException.
		e.objectSlots[ 0 ] = new Vector( capacity, increment );
	}// initBuffer


	/** Nothing chosen yet. */
	public static void setupScreen ( SimEntity e )
	{
		e.index = -1;
	}// setupScreen


	public static void setupList ( SimEntity e )
	{
		e.index = -1;
	}// setupList


	public static void setupCell ( SimEntity e )
	{
		e.index = -1;
	}// setupCell


	public static void setupSlot ( SimEntity e )
	{
		e.index = -1;
	}// setupSlot


	public static void setupMenu ( SimEntity e )
	{
		e.toggle = 1;
	}// setupMenu


	public static void setupActor ( SimEntity e )
	{
		e.active = 1;
	}// setupActor


	public static void initWith ( int[] levels, SimEntity e )
	{
		// Keeps the caller's array itself, so later changes to it show through the entity.
		e.objectSlots[ 0 ] = levels;
	}// initWith


	public static void combine ( SimEntity a, SimEntity b, SimEntity c, SimEntity e )
	{
		e.objectSlots[ 0 ] = a;
		e.objectSlots[ 1 ] = b;
		e.objectSlots[ 2 ] = c;
	}// combine


	/** Makes m's twelve ints, a 3 x 4 matrix row by row, the identity scaled by 1 << shift. */
	public static void fill ( int shift, SimEntity m )
	{
		// Example: shift 16 puts 65536 at indices 0, 5 and 10 and 0 in the other nine. m must hold
		// at least twelve ints.
		for ( int i = 0; i < 12; i++ )
		{
			// The diagonal of a 3 x 4 matrix is at 0, 5 and 10.
			m.intValues[ i ] = i % 5 == 0 ? 1 << shift : 0;
		}
	}// fill


	public static void select ( boolean on, int item )
	{
		// Turning selection off ignores item and always gives -1.
		selection = on ? item : -1;
	}// select


	public static int selected ()
	{
		return selection;
	}// selected


	/** The cosine of angle in 16.16 fixed point, a full turn being 1 << bits. */
	public static int computeScale ( int bits, int angle )
	{
		// Adds a quarter turn, (1 << bits) >> 2 by operator precedence, because cos x equals sin(x
		// + quarter turn). Example: bits 8 and angle 0 read angleValue(8, 64), which is 65536.
		return ByteString.angleValue( bits, angle + ( 1 << bits >> 2 ) );
	}// computeScale


	/** The resource starts at part. */
	public static void begin ( int part, SimEntity e )
	{
		// Sets the starting part and marks e active in one step.
		e.intValues[ 0 ] = part;
		e.active = 1;
	}// begin

}// Sprite
