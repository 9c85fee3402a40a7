/*
 * Holds a byte array plus static helpers that fill an entity's slots. They put empty text into
 * every slot, read a big-endian int from the stream kept in slot 2, give a sine in 16.16 fixed
 * point, and copy a more-games address from a system property. readInt expects earlier steps to
 * have put a byte[4] in slot 0 and a stream in slot 2, as Engine.open does for the stream.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A string of bytes, as names and paths are kept, with the text, stream and default-entity
 * helpers that the constructors call.
 */
public final class ByteString
{
	/**
	 * Public and replaced as a whole by the builders in Engine and thesimspool rather than edited
	 * in place, so anyone holding an old array keeps its old contents.
	 */
	public byte[] bytes;

	public ByteString ()
	{
		bytes = new byte[ 0 ];
	}// ByteString()


	public ByteString ( ByteString s )
	{
		// clone gives the copy its own array, so later edits to either side stay apart.
		bytes = s.bytes.clone();
	}// ByteString( ByteString )


	/** The decimal digits of n. */
	public ByteString ( int n )
	{
		bytes = Integer.toString( n ).getBytes();
	}// ByteString( int )


	/** The sine of angle in 16.16 fixed point, rounded, a full turn being 1 << bits. */
	public static int angleValue ( int bits, int angle )
	{
		// Example: bits 8 makes a turn 256 steps, so angle 64 is a quarter turn, sine 1.0, giving
		// 65536.
		return ( int ) Math.round( Math.sin( 2 * Math.PI * angle / ( 1 << bits ) ) * 65536 );
	}// angleValue


	/**
	 * Reads the next four bytes of the stream in slot 2 into the byte[4] in slot 0, as a
	 * big-endian int. A stream that fails or ends first gives 0.
	 */
	public static int readInt ( SimEntity e )
	{
		byte[] b = ( byte[] ) e.objectSlots[ 0 ];
		try
		{
			// readNBytes keeps reading until four bytes arrive or the stream ends, so a count
			// below 4 only comes from the end of the stream.
			if ( ( ( InputStream ) e.objectSlots[ 2 ] ).readNBytes( b, 0, 4 ) < 4 )
			{
				return 0;
			}
		}
		catch ( IOException ex )
		{
			return 0;
		}
		return ByteBuffer.wrap( b ).getInt();
	}// readInt


	public static void setupText ( SimEntity e )
	{
		// Every slot gets its own new empty ByteString, replacing whatever it held.
		for ( int i = 0; i < e.objectSlots.length; i++ )
		{
			e.objectSlots[ i ] = new ByteString();
		}
	}// setupText


	public static void setupEditor ( SimEntity e )
	{
		setupText( e );
	}// setupEditor


	/**
	 * The more-games address comes from the system property moregames, which stands in for the
	 * handset's application property: when set, its text goes into slot 0 and the result is 1.
	 */
	public static int resolveMoreGames ( SimEntity e )
	{
		String address = System.getProperty( "moregames" );
		if ( address == null )
		{
			return 0;
		}
		// Slot 0 changes only once the property is found, so an unset property leaves slot 0 as it
		// was.
		e.objectSlots[ 0 ] = Engine.toByteString( address );
		return 1;
	}// resolveMoreGames


	/** A new type-40 entity, whose slot 1 holds twenty type-124 entities. */
	public static SimEntity getDefault ()
	{
		return new SimEntity( 40 );
	}// getDefault


	/** The origin point. */
	public static SimEntity origin ()
	{
		return new SimEntity( 0, 147 );
	}// origin


	public static boolean isCompact ( SimEntity e )
	{
		// Any nonzero first short counts, not just 1.
		return e.shortValues[ 0 ] != 0;
	}// isCompact


	public static void initCopy ( SimEntity parent, int param, boolean flag, SimEntity e )
	{
		e.objectSlots[ 0 ] = parent;
		e.intValues[ 0 ] = param;
		// Stores 1 or 0, since toggle is a short.
		e.toggle = (short) ( flag ? 1 : 0 );
	}// initCopy

}// ByteString
