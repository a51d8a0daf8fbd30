// Stand-in for the SPush client library (not served here): the Netty WebSocket connection to the push server; signs in, turns frames into WSPackets for the terminal client, answers with ack, reconnects after a drop.
package cn.com.pelribex.spush.terminalclient;

import cn.com.pelribex.netcomm.ws.framework.CommonWSClient;
import cn.com.pelribex.netcomm.ws.framework.WSPacket;

import com.alibaba.fastjson.JSONObject;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketClientProtocolHandler;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SPushWSClient implements CommonWSClient {
    private static final Logger logger = LoggerFactory.getLogger(SPushWSClient.class);
    private static final int RECONNECT_SECONDS = 10;

    private final SPushTerminalClient terminalClient;
    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final ThreadLocal<WSPacket> currentPacket = new ThreadLocal<>();
    private volatile Channel channel;
    private volatile boolean closed;
    private URI uri;

    SPushWSClient(SPushTerminalClient terminalClient) {
        this.terminalClient = terminalClient;
    }

    /** Connects to uri and signs in; waits for the WebSocket handshake. */
    void connect(URI uri) throws Exception {
        this.uri = uri;
        boolean secure = "wss".equalsIgnoreCase(uri.getScheme());
        int port = uri.getPort() != -1 ? uri.getPort() : (secure ? 443 : 80);
        final SslContext ssl = secure ? SslContextBuilder.forClient().build() : null;
        final WebSocketClientProtocolHandler protocol = new WebSocketClientProtocolHandler(
                WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13, null, true,
                        new DefaultHttpHeaders(), 1024 * 1024));
        Channel ch = new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        if (ssl != null) {
                            ch.pipeline().addLast(ssl.newHandler(ch.alloc(), uri.getHost(), port));
                        }
                        ch.pipeline().addLast(new HttpClientCodec(), new HttpObjectAggregator(1024 * 1024), protocol,
                                new InboundHandler());
                    }
                })
                .connect(uri.getHost(), port).sync().channel();
        channel = ch;
        // The protocol handler sends the handshake when the channel is active; wait for the answer.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!protocol.handshaker().isHandshakeComplete()) {
            if (!ch.isActive() || System.currentTimeMillis() > deadline) {
                channel = null;
                ch.close();
                throw new IllegalStateException("WebSocket handshake with " + uri + " failed");
            }
            Thread.sleep(20);
        }
        sendData(new TextWebSocketFrame(terminalClient.encode(terminalClient.loginPacket())));
    }

    @Override
    public void sendData(WebSocketFrame frame) {
        Channel ch = channel;
        if (ch == null || !ch.isActive()) {
            frame.release();
            throw new IllegalStateException("push connection is not open");
        }
        ch.writeAndFlush(frame);
    }

    @Override
    public void close() {
        closed = true;
        Channel ch = channel;
        if (ch != null) {
            ch.close();
        }
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    void setCurrentPacket(WSPacket packet) {
        if (packet == null) {
            currentPacket.remove();
        } else {
            currentPacket.set(packet);
        }
    }

    /** Tells the server whether the packet being handled on this thread was handled. */
    public void ack(boolean result) {
        WSPacket packet = currentPacket.get();
        if (packet == null) {
            throw new IllegalStateException("ack outside a packet handler");
        }
        JSONObject data = new JSONObject();
        data.put("wsCode", packet.getWsCode());
        data.put("result", result);
        sendData(new TextWebSocketFrame(terminalClient.encode(new WSPacket<>(WSCode.ACK, data, packet.getUniqueId()))));
    }

    private void reconnectLater() {
        if (closed) {
            return;
        }
        // connect blocks, so it runs on its own thread, not on the event loop.
        group.schedule(() -> new Thread(() -> {
            try {
                connect(uri);
            } catch (Exception e) {
                logger.warn("push reconnect failed: " + e);
                reconnectLater();
            }
        }, "spush-reconnect").start(), RECONNECT_SECONDS, TimeUnit.SECONDS);
    }

    private class InboundHandler extends SimpleChannelInboundHandler<TextWebSocketFrame> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
            String text = frame.text();
            WSPacket packet;
            if (text.trim().startsWith("{")) {
                packet = terminalClient.decode(text, ctx.channel());
            } else {
                packet = new WSPacket<>(WSCode.SYSTEM, text, ctx.channel());
            }
            if (packet != null) {
                terminalClient.dispatchWS(packet);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            super.channelInactive(ctx);
            if (ctx.channel() == channel) {
                reconnectLater();
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            logger.warn("push connection error", cause);
            ctx.close();
        }
    }
}
