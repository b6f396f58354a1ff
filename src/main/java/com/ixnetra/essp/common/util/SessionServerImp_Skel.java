/*
 * Serves incoming Java RMI calls for a SessionServerImp object by turning a method number or
 * method hash into one of two operations, get and put. dispatch first settles the operation
 * number, then reads the arguments from the call's input stream and releases that stream. It then
 * invokes the matching method on the target and writes any result to the result stream. The static
 * operations array lists both method signatures in the same order as the numbers dispatch uses,
 * and interfaceHash is checked whenever a caller supplies a non-negative number.
 */
package com.ixnetra.essp.common.util;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class SessionServerImp_Skel implements Skeleton
{

    public SessionServerImp_Skel()
    {
    }

    public Operation[] getOperations()
    {
        try
        {
            // Returns a copy so callers cannot reorder or replace the shared static entries that
            // dispatch relies on.
            return operations.clone();
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    public void dispatch(Remote remote, RemoteCall remotecall, int opnum, long hash)
        throws Exception
    {
        // A negative opnum means the caller named the method by its own hash instead of by number;
        // each known hash is mapped to its index in operations, so 0 is get and 1 is put, and any
        // other hash is rejected.
        if(opnum < 0)
        {
            if(hash == 8997159977834010763L)
                opnum = 0;
            else
            if(hash == 4478872919169348790L)
                opnum = 1;
            else
                throw new UnmarshalException("invalid method hash");
        } else
        if(hash != interfaceHash)
            throw new SkeletonMismatchException("interface hash mismatch");
        // The cast fails with ClassCastException if the remote object is not a SessionServerImp.
        SessionServerImp server = (SessionServerImp)remote;
        switch(opnum)
        {
        case 0: // '\0'
            String sessionId;
            Object name;
            try
            {
                ObjectInput objectinput = remotecall.getInputStream();
                sessionId = (String)objectinput.readObject();
                name = objectinput.readObject();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                // Releasing in finally frees the input stream before the server method runs, even
                // when reading the arguments failed.
                remotecall.releaseInputStream();
            }
            Object result = server.get(sessionId, name);
            try
            {
                // Passing true marks the call as a normal return before the result object is
                // written.
                ObjectOutput objectoutput = remotecall.getResultStream(true);
                objectoutput.writeObject(result);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        case 1: // '\001'
            String sessionIdToPut;
            Object nameToPut;
            Object value;
            try
            {
                ObjectInput objectinput = remotecall.getInputStream();
                sessionIdToPut = (String)objectinput.readObject();
                nameToPut = objectinput.readObject();
                value = objectinput.readObject();
            }
            catch(IOException ioexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", ioexception);
            }
            catch(ClassNotFoundException classnotfoundexception)
            {
                throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
            }
            finally
            {
                remotecall.releaseInputStream();
            }
            server.put(sessionIdToPut, nameToPut, value);
            try
            {
                // put returns nothing, but the result stream is still requested so the caller
                // receives a normal-return reply.
                remotecall.getResultStream(true);
            }
            catch(IOException ioexception)
            {
                throw new MarshalException("error marshalling return", ioexception);
            }
            break;

        default:
            throw new UnmarshalException("invalid method number");
        }
    }

    /**
     * Index order matters: position 0 must stay get and position 1 put, matching the switch in
     * dispatch.
     */
    private static final Operation operations[] = {
        new Operation("java.lang.Object get(java.lang.String, java.lang.Object)"), new Operation("void put(java.lang.String, java.lang.Object, java.lang.Object)")
    };
    private static final long interfaceHash = -2288883538434131125L;

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
        throws T
    {
        throw (T)throwable;
    }
}
